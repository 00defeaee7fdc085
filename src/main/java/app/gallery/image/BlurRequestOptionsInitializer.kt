package app.gallery.image

import ea.f_2
import eq.a_2
import na.k_2
import va.h_2

/**
 * Thumbnail options for blur mode; the same transformation is repeated on the main request.
 */
val BlurRequestOptionsInitializer: h_2.() -> Unit = {
    B(
        f_2(k_2(), a_2(5))
    )
}
