// Media3's Util.SDK_INT under the name the decompiled code uses.
package platform

import androidx.media3.common.util.Util

object DeviceInfo {
    @JvmStatic
    val sdkVersion: Int get() = Util.SDK_INT
}
