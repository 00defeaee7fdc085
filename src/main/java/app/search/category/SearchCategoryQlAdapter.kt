/*
 * Reads and writes SearchCategoryQlModel field by field, handing the nested seo object to
 * SeoAdapter.
 */
package app.search.category

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SearchCategoryQlAdapter : a_2<SearchCategoryQlModel> {

    val RESPONSE_NAMES = listOf("id", "title", "seo")

    /**
     * Loops until reader.U0 yields a result outside 0 to 2, filling the field at that position in
     * RESPONSE_NAMES; a repeated result overwrites the earlier value. Any of id, title or seo
     * still null after the loop makes the !! below throw NullPointerException, so all three are
     * required.
     */
    override fun a(reader: e_2, customScalarAdapters: m_2): SearchCategoryQlModel {
        var id: Int? = null
        var title: String? = null
        var seo: SearchCategoryQlModel.Seo? = null
        loop@while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                2 -> seo = x_2(SeoAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SearchCategoryQlModel(
            id = id!!,
            title = title!!,
            seo = seo!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: SearchCategoryQlModel) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        // Unlike the category fields inside SolvoRio, seo is nested under its own name.
        writer.i1("seo")
        // SeoAdapter.b writes only the metaTag entry, so the surrounding m() and l() calls belong
        // here around it.
        writer.m()
        SeoAdapter.b(writer, customScalarAdapters, value.seo)
        writer.l()
    }
}
