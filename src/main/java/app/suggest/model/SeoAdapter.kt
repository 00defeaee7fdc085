/*
 * Reads and writes SuggestCategory.Seo through the key "metaTag", and unlike its sibling adapters
 * accepts a missing value.
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SeoAdapter : a_2<SuggestCategory.Seo> {
    val RESPONSE_NAMES: List<String> = listOf("metaTag")
    override fun a(reader: e_2, customScalarAdapters: m_2): SuggestCategory.Seo {
        var metaTag: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> metaTag = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here: if no 0 arrived, metaTag stays null and Seo(null) is returned.
        return SuggestCategory.Seo(
            metaTag = metaTag
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: SuggestCategory.Seo) {
        writer.i1("metaTag")
        // value.metaTag may be null and is passed on as it is.
        c_2.i.b(writer, customScalarAdapters, value.metaTag)
    }
}
