/*
 * Top-level data adapter for the product blocks query. It reads or writes the single "productPage"
 * field and delegates its content to ProductPageFieldsAdapter through c_2.c with true.
 */
package app.data.suggestions

import productquery.GetProductBlocksQuery as ProductBlocksQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ProductPageQueryAdapter :
    a_2<ProductBlocksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productPage")

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductBlocksQuery.Data {
        var productPage: ProductBlocksQuery.ProductPage? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                // The flag is true here, while GetSuggestionsQueryAdapter passes false for its own
                // nested object.
                0 -> productPage = c_2.c(ProductPageFieldsAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // productPage is required; without it, !! throws NullPointerException.
        return ProductBlocksQuery.Data(
            productPage = productPage!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductBlocksQuery.Data) {
        writer.i1("productPage")
        c_2.c(ProductPageFieldsAdapter, true)
          .b(writer, customScalarAdapters, value.productPage)
    }
}
