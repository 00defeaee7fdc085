/*
 * Maps the category object of a search result to NewSearchQuery.Category: an integer id, a title
 * string and a nested seo object that MetaTagAdapter fills. All three fields are required when
 * reading.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SeoCardAdapter : a_2<NewSearchQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(

        "id",
        "title",
        "seo"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.Category {
        var id: Int? = null
        var title: String? = null
        var seo: NewSearchQuery.Seo? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                2 -> seo = x_2(MetaTagAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field the loop never reached makes its !! throw NullPointerException. So a category
        // without seo fails, even though Seo itself tolerates a missing metaTag.
        return NewSearchQuery.Category(
            id = id!!,
            title = title!!,
            seo = seo!!
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.Category) {

        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)

        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)

        // Reading passes MetaTagAdapter through x_2, while writing calls MetaTagAdapter.b directly
        // between writer.m() and writer.l(). SkuGroupAdapter uses the same bracketing around each
        // characteristic value.
        writer.i1("seo")
        writer.m()
        MetaTagAdapter.b(writer, customScalarAdapters, value.seo)
        writer.l()
    }
}
