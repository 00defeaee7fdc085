/*
 * Reads and writes a ProductShortInfoQlModel whose only field is "product", with StatsAdapter
 * handling the nested product on both paths; the writer gets the field name first, then the nested
 * value between the m and l calls.
 */
package app.graphql.adapters

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductAdapter : a_2<ProductShortInfoQlModel> {

    val FIELD_NAMES = listOf("product")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2,
    ): ProductShortInfoQlModel {
        var product: ProductShortInfoQlModel.Product? = null
        while (reader.U0(FIELD_NAMES) == 0) {
            product = x_2(StatsAdapter, false).a(reader, customScalarAdapters)
        }
        // Throws NullPointerException if U0 never returned 0.
        return ProductShortInfoQlModel(product!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductShortInfoQlModel,
    ) {
        writer.i1("product")
        writer.m()
        StatsAdapter.b(writer, customScalarAdapters, value.product)
        writer.l()
    }
}
