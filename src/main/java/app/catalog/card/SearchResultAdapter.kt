/*
 * Maps the makeSearch object to NewSearchQuery.MakeSearch. It holds three required scalars, an
 * optional category handed to SeoCardAdapter, and an optional items list whose elements each go to
 * CatalogCardHolderAdapter. Reading and writing walk the same five names in the same order.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import com.apollographql.apollo3.api.ListAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SearchResultAdapter : a_2<NewSearchQuery.MakeSearch> {
    val RESPONSE_NAMES: List<String> = listOf(

        "id",
        "mayHaveAdultContent",
        "total",
        "category",
        "items"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.MakeSearch {
        var id: String? = null
        var mayHaveAdultContent: Boolean? = null
        var total: Int? = null
        var category: NewSearchQuery.Category? = null
        var items: List<NewSearchQuery.Item>? = null
        while (true) {
            // Branch numbers follow the positions in RESPONSE_NAMES (0 = "id" through 4 =
            // "items"). Adding or reordering a name means renumbering these branches and adding
            // the matching writer step in b.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.a(reader, customScalarAdapters)
                1 -> mayHaveAdultContent = c_2.f.a(reader, customScalarAdapters)
                2 -> total = c_2.b.a(reader, customScalarAdapters)
                3 -> category = c_2.b(x_2(SeoCardAdapter, false)).a(reader, customScalarAdapters)
                // Apollo's ListAdapter applies the element adapter to every array entry. The
                // result is typed nullable, like category, so items may stay null.
                4 -> items = c_2.b(ListAdapter(x_2(CatalogCardHolderAdapter, false))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: a response with id, mayHaveAdultContent and total but no category or items
        // gives MakeSearch(category = null, items = null). Dropping total instead makes total!!
        // throw NullPointerException.
        return NewSearchQuery.MakeSearch(
            id = id!!,
            mayHaveAdultContent = mayHaveAdultContent!!,
            total = total!!,
            category = category,
            items = items
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.MakeSearch) {

        writer.i1("id")
        c_2.a.b(writer, customScalarAdapters, value.id)

        writer.i1("mayHaveAdultContent")
        c_2.f.b(writer, customScalarAdapters, value.mayHaveAdultContent)

        writer.i1("total")
        c_2.b.b(writer, customScalarAdapters, value.total)

        writer.i1("category")
        c_2.b(x_2(SeoCardAdapter, false)).b(writer, customScalarAdapters, value.category)

        writer.i1("items")
        c_2.b(ListAdapter(x_2(CatalogCardHolderAdapter, false))).b(writer, customScalarAdapters, value.items)
    }
}
