// R8-merged helper class (the used name): only the member the compiled callers here call, handing on to
// android.os.Bundle.
package app.common

import android.os.Bundle

object CoroutineBuilders {
    /** Bundle.get(key) as a number: null when the key is missing or holds something else. */
    @JvmStatic fun getNumber(bundle: Bundle, key: String): Number? = bundle.get(key) as? Number
}
