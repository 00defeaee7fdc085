/*
 * Top-level adapter for ProductHeaderQlModel, whose single "product" field is handled by
 * ProductAdapter5. a() and b() only forward to readProduct and writeProduct. Reading goes through
 * x_2(ProductAdapter5, false), while writing calls ProductAdapter5.b directly between writer.m()
 * and writer.l().
 */
package app.graphql.adapters

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductQueryAdapter2 : a_2<ProductHeaderQlModel> {
    val RESPONSE_NAMES: List<String> = listOf(
        "product"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductHeaderQlModel {
        return readProduct(reader, customScalarAdapters)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHeaderQlModel
    ) {
        writeProduct(writer, customScalarAdapters, value)
    }

    fun readProduct(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductHeaderQlModel {
        var product: ProductHeaderQlModel.Product? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> product = x_2(ProductAdapter5, false)
                    .a(reader, customScalarAdapters)

                else -> break
            }
        }
        // If the loop ends without matching "product", product!! throws NullPointerException and
        // no ProductHeaderQlModel is returned.
        return ProductHeaderQlModel(product!!)
    }

    fun writeProduct(
        writer: f_2,
        customScalarAdapters: m_2, value: ProductHeaderQlModel
    ) {
        writer.i1("product")
        // the product is written as a JSON object
        writer.m()
        ProductAdapter5.b(writer, customScalarAdapters, value.product)
        writer.l()
    }
}
