// AndroidX Core's BundleCompat under its obfuscated name: b = putBinder.
package r3

import android.os.Bundle
import android.os.IBinder
import androidx.core.app.BundleCompat

object e_2 {
    @JvmStatic
    fun b(bundle: Bundle, key: String?, binder: IBinder?) = BundleCompat.putBinder(bundle, key, binder)
}
