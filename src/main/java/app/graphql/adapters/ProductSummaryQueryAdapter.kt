/*
 * Top-level adapter for SolroZaQlModel, whose single "product" field is delegated to
 * ProductSummaryAdapter. a() and b() only forward to readProduct and writeProduct. Reading wraps
 * ProductSummaryAdapter in x_2, while writing calls its b() directly between writer.m() and
 * writer.l().
 */
package app.graphql.adapters

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductSummaryQueryAdapter : a_2<SolroZaQlModel> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): SolroZaQlModel {
        return readProduct(reader, customScalarAdapters)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: SolroZaQlModel
    ) {
        writeProduct(writer, customScalarAdapters, value)
    }

    fun readProduct(
        reader: e_2,
        customScalarAdapters: m_2
    ): SolroZaQlModel {
        var product1: SolroZaQlModel.Product? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> product1 =
                    x_2(ProductSummaryAdapter, false).a(reader, customScalarAdapters)

                else -> break
            }
        }
        // If "product" is missing, product1 stays null and product1!! throws NullPointerException.
        // Otherwise the named argument builds the model.
        return SolroZaQlModel(product = product1!!)
    }

    fun writeProduct(
        writer: f_2,
        customScalarAdapters: m_2,
        value: SolroZaQlModel
    ) {
        writer.i1("product")
        // the product is written as a JSON object
        writer.m()
        ProductSummaryAdapter.b(writer, customScalarAdapters, value.product)
        writer.l()
    }
}
