package arguments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Gives [fragment] an empty arguments bundle and returns it, for a fragment that has none yet.
 */
fun createArguments(fragment: Fragment): Bundle =
    Bundle().also { fragment.arguments = it }
