// The used R8 name of Glide's DownsampleStrategy constants: a = FIT_CENTER, c = CENTER_OUTSIDE (the one centerCrop
// uses).
package na

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object n_2 {
    @JvmField
    val a: DownsampleStrategy = DownsampleStrategy.FIT_CENTER

    @JvmField
    val c: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE
}
