/*
 * Turns each element of the search result items list into a NewSearchQuery.Item and back. Its
 * single catalogCard object goes to SkuGroupCardAdapter through the same c_2.c expression in both
 * directions.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CatalogCardHolderAdapter : a_2<NewSearchQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
        "catalogCard"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.Item {
        var catalogCard: NewSearchQuery.CatalogCard? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> catalogCard = c_2.c(SkuGroupCardAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends without reading catalogCard, catalogCard!! throws NullPointerException
        // and the whole read fails.
        return NewSearchQuery.Item(
            catalogCard = catalogCard!!
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.Item) {
        writer.i1("catalogCard")
        c_2.c(SkuGroupCardAdapter, true).b(writer, customScalarAdapters, value.catalogCard)
    }
}
