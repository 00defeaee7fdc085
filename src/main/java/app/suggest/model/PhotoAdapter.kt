/*
 * Reads and writes SuggestProductCard.Photo, whose only key "imageLink" holds a nested ImageLink
 * handled by ImageLinkAdapter.
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PhotoAdapter : a_2<SuggestProductCard.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("imageLink")
    override fun a(reader: e_2, customScalarAdapters: m_2): SuggestProductCard.Photo {
        var imageLink: SuggestProductCard.ImageLink? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                // Reading and b both reach ImageLinkAdapter through c_2.c(ImageLinkAdapter,
                // false), keeping the two directions in step.
                0 -> imageLink = c_2.c(ImageLinkAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // imageLink!! throws NullPointerException when the key never came.
        return SuggestProductCard.Photo(
            imageLink = imageLink!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: SuggestProductCard.Photo) {
        writer.i1("imageLink")
        c_2.c(ImageLinkAdapter, false).b(writer, customScalarAdapters, value.imageLink)
    }
}
