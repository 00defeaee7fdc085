/*
 * Maps the seo object of a category to NewSearchQuery.Seo, whose one field metaTag is a nullable
 * string.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object MetaTagAdapter : a_2<NewSearchQuery.Seo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "metaTag"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.Seo {
        var metaTag: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> metaTag = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // This adapter has no !!, so a seo object without metaTag still yields a Seo with metaTag
        // = null instead of an exception.
        return NewSearchQuery.Seo(
            metaTag = metaTag
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.Seo) {
        writer.i1("metaTag")
        c_2.i.b(writer, customScalarAdapters, value.metaTag)
    }
}
