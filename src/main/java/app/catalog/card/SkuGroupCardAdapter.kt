/*
 * Reads a catalog card by its __typename. Only when y_2.w returns true for "SkuGroupCard" and that
 * typename does it also read the SKU group fields through SkuGroupAdapter. Otherwise the card
 * carries just the typename. Writing emits the typename, then the SKU group fields when present.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import ef.y_2
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SkuGroupCardAdapter : a_2<NewSearchQuery.CatalogCard> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.CatalogCard {
        var typeName: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException with this message when the object had no __typename,
        // before any typed part is tried.
        check(typeName != null) {
            "__typename was not found"
        }
        var onSkuGroupCard: NewSearchQuery.OnSkuGroupCard? = null
        val adapterContext = customScalarAdapters.b
        // This is the only place onSkuGroupCard gets a value. A typename for which y_2.w returns
        // false yields onSkuGroupCard = null rather than an error.
        if (y_2.w(y_2.D("SkuGroupCard"), adapterContext.a(), typeName, adapterContext)) {
            reader.o()
            onSkuGroupCard = SkuGroupAdapter.fromJson(reader, customScalarAdapters)
        }
        return NewSearchQuery.CatalogCard(
            __typename = typeName,
            onSkuGroupCard = onSkuGroupCard
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.CatalogCard) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        // A null onSkuGroupCard writes nothing beyond the typename.
        value.onSkuGroupCard?.let {
            SkuGroupAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
