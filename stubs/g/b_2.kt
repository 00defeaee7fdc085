// AndroidX Activity's PickVisualMedia helper under its R8 name g.b_2: b = the R extension version
// (SdkExtensions.getExtensionVersion(R)), which tells whether the system photo picker is there.
package g

import android.os.Build
import android.os.ext.SdkExtensions

object b_2 {
    fun b(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
