// AndroidX Core's LocationManagerCompat under its obfuscated name: a_3.c = isLocationEnabled.
package p3

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object a_2 {
    object a_3 {
        @JvmStatic
        fun c(manager: LocationManager) = LocationManagerCompat.isLocationEnabled(manager)
    }
}
