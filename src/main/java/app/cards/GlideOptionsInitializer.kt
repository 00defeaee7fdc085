package app.cards

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import va.h_2

/**
 * Applies the same CenterCrop and RoundedCorners(8) pair as the full-size request in ProductCardAdapter.
 */
object GlideOptionsInitializer : (h_2) -> Unit {
    override fun invoke(options: h_2) {
        options.B(MultiTransformation(CenterCrop(), RoundedCorners(8)))
    }
}
