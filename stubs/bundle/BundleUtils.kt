// AndroidX core's Bundle helpers (bundleOf, BundleCompat) under the name the code uses; each member hands on to
// the served androidx.core function.
package bundle

import android.os.Bundle
import android.os.IBinder
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

object BundleUtils {
    /** bundleOf */
    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** BundleCompat.putBinder */
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String?, binder: IBinder?) = BundleCompat.putBinder(bundle, key, binder)
}

/** bundleOf, under the package the code imports it from */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
