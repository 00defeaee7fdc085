package app.cards

import ea.f_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import na.k_2
import va.h_2

/**
 * Applies the same k_2 and RoundedCorners(8) pair as the full-size request in ProductCardAdapter.
 */
object GlideOptionsInitializer : (h_2) -> Unit {
    override fun invoke(options: h_2) {
        options.B(f_2(k_2(), RoundedCorners(8)))
    }
}
