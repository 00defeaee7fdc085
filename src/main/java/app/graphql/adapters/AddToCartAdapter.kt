/*
 * Reads and writes a ProductHinterQlModel whose only field is "product", handing the nested
 * product to ProductPhotosAdapter on both the read path and the write path.
 */
package app.graphql.adapters

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object AddToCartAdapter : a_2<ProductHinterQlModel> {

    val FIELD_NAMES = listOf("product")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2,
    ): ProductHinterQlModel {
        var product: ProductHinterQlModel.Product? = null
        while (reader.U0(FIELD_NAMES) == 0) {
            product = x_2(ProductPhotosAdapter, false).a(reader, customScalarAdapters)
        }
        // If U0 never returned 0, product is still null and the !! throws NullPointerException.
        return ProductHinterQlModel(product!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHinterQlModel,
    ) {
        writer.i1("product")
        writer.m()
        ProductPhotosAdapter.b(writer, customScalarAdapters, value.product)
        writer.l()
    }
}
