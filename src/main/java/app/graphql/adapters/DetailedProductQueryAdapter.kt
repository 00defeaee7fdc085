/*
 * Top-level adapter for ProductShopQlModel, whose only field is "product". a() and b() just
 * forward to readProduct and writeProduct. Reading wraps DetailedProductAdapter in x_2, while
 * writing calls its b() directly between writer.m() and writer.l().
 */
package app.graphql.adapters

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object DetailedProductQueryAdapter : a_2<ProductShopQlModel> {
    val RESPONSE_NAMES: List<String> = listOf(
        "product"
    )

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductShopQlModel {
        return readProduct(reader, customScalarAdapters)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductShopQlModel
    ) {
        writeProduct(writer, customScalarAdapters, value)
    }

    fun readProduct(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductShopQlModel {
        var product: ProductShopQlModel.Product? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> product = x_2(DetailedProductAdapter, false)
                    .a(reader, customScalarAdapters)

                else -> break
            }
        }
        // If the input has no "product" entry, product stays null and product!! throws
        // NullPointerException instead of returning a model.
        return ProductShopQlModel(product!!)
    }

    fun writeProduct(
        writer: f_2,
        customScalarAdapters: m_2, value: ProductShopQlModel
    ) {
        writer.i1("product")
        // the product is written as a JSON object
        writer.m()
        DetailedProductAdapter.b(writer, customScalarAdapters, value.product)
        writer.l()
    }
}
