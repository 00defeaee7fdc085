// AndroidX Fragment's setFragmentResult under the R8-merged name the decompiled code calls (the result first).
package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) =
    fragment.setFragmentResult(requestKey, result)
