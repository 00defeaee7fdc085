/*
 * Reads and writes the Seo object, whose only field is the optional metaTag.
 */
package app.search.category

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SeoAdapter : a_2<SearchCategoryQlModel.Seo> {

    val RESPONSE_NAMES = listOf("metaTag")

    /**
     * Unlike the other adapters here, this one has no !!, so a response without metaTag yields
     * Seo(metaTag = null) rather than throwing.
     */
    override fun a(reader: e_2, customScalarAdapters: m_2): SearchCategoryQlModel.Seo {
        var metaTag: String? = null
        loop@while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> metaTag = c_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SearchCategoryQlModel.Seo(
            metaTag = metaTag
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: SearchCategoryQlModel.Seo) {
        writer.i1("metaTag")
        c_2.i.b(writer, customScalarAdapters, value.metaTag)
    }
}
