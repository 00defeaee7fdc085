/*
 * Reads and writes SolroZaQlModel.Product: id and title as scalars, an optional category through
 * ProductIdAdapter, and the characteristics and skuList arrays through OptionGroupAdapter and
 * SkuAdapter. Reading fills nullable locals as reader.U0 returns indexes into RESPONSE_NAMES, then
 * builds the Product by position once the loop ends. Writing emits the five names in that same
 * order.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductSummaryAdapter : a_2<SolroZaQlModel.Product> {
    /**
     * Indexes 0 to 4 in a() follow this list's order, from "id" to "skuList", so the list and the
     * branches must stay aligned.
     */
    val RESPONSE_NAMES: List<String> =
        listOf<String>("id", "title", "category", "characteristics", "skuList")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): SolroZaQlModel.Product {
        var id: Int? = null
        var title: String? = null
        var category: SolroZaQlModel.Category? = null
        var characteristics: ArrayList<SolroZaQlModel.Characteristic>? = null
        var skuList: ArrayList<SolroZaQlModel.SkuList>? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                // category is the only field wrapped in c_2.b and passed to the constructor
                // without !!, so it may be null.
                2 -> category = c_2.b(x_2(ProductIdAdapter, false))
                    .a(reader, customScalarAdapters)

                3 -> {
                    // JSON array of objects, read element by element
                    val adapter = x_2(OptionGroupAdapter, false)
                    reader.q()
                    val list = ArrayList<SolroZaQlModel.Characteristic>()
                    while (reader.hasNext()) {
                        list.add(adapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    characteristics = list
                }

                4 -> {
                    // JSON array of objects, read element by element
                    val adapter = x_2(SkuAdapter, false)
                    reader.q()
                    val list = ArrayList<SolroZaQlModel.SkuList>()
                    while (reader.hasNext()) {
                        list.add(adapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    skuList = list
                }

                else -> break
            }
        }
        // The arguments are positional, so their order must follow the constructor's parameters.
        // id, title, characteristics and skuList throw NullPointerException if they were never
        // set, while an empty array still gives an empty list.
        return SolroZaQlModel.Product(id!!, title!!, category, characteristics!!, skuList!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: SolroZaQlModel.Product
    ) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        // From title onward, the result of writer.i1 is passed directly as the writer argument
        // instead of being called on its own line first.
        c_2.a.b(writer.i1("title"), customScalarAdapters, value.title)

        c_2.b(x_2(ProductIdAdapter, false)).b(
            writer.i1("category"),
            customScalarAdapters,
            value.category
        )

        // JSON array with each element written as an object
        writer.i1("characteristics")
        writer.q()
        for (item in value.characteristics) {
            writer.m()
            OptionGroupAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()

        writer.i1("skuList")
        writer.q()
        for (item in value.skuList) {
            writer.m()
            SkuAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()
    }
}
