/*
 * Passes B on an h_2 a Glide MultiTransformation that applies CenterCrop and then a_2(5).
 */
package app.gallery.image

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import eq.a_2
import va.h_2

val BlurRequestOptionsInitializer: h_2.() -> Unit = {
    B(
        MultiTransformation(CenterCrop(), a_2(5))
    )
}
