/*
 * Reads and writes ProductCardFragment.Photo. Its two nested objects go to PreviewLinkAdapter and
 * ImageLinkAdapter, each passed to c_2.c with false.
 */
package app.offer.fragment

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PhotoAdapter : a_2<ProductCardFragment.Photo> {
    val RESPONSE_NAMES = listOf<String>(
        "previewLink",
        "imageLink",
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductCardFragment.Photo {
        var previewLink: ProductCardFragment.PreviewLink? = null
        var imageLink: ProductCardFragment.ImageLink? = null
        while (true) {
            // Index 0 fills previewLink and 1 fills imageLink. Any other index returns, and both
            // are required, so a photo missing either throws NullPointerException.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> previewLink = c_2.c(PreviewLinkAdapter, false).a(reader, customScalarAdapters)
                1 -> imageLink = c_2.c(ImageLinkAdapter, false).a(reader, customScalarAdapters)
                else -> return ProductCardFragment.Photo(
                previewLink = previewLink!!,
                imageLink = imageLink!!,
                )
            }
        }
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductCardFragment.Photo) {
        // Writing repeats the reading order, each name followed by its nested object.
        writer.i1("previewLink")
        c_2.c(PreviewLinkAdapter, false).b(writer, customScalarAdapters, value.previewLink)

        writer.i1("imageLink")
        c_2.c(ImageLinkAdapter, false).b(writer, customScalarAdapters, value.imageLink)
    }
}
