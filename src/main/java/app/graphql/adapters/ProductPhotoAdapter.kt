/*
 * Maps ProductHeaderQlModel.ProductPhoto to and from its single required "link" field, and hands
 * the nested Link to PriceHighAdapter through c_2.c for both reading and writing.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ProductPhotoAdapter : a_2<ProductHeaderQlModel.ProductPhoto> {
    val RESPONSE_NAMES: List<String> = listOf<String>("link")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductHeaderQlModel.ProductPhoto {
        var link: ProductHeaderQlModel.Link? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> link = c_2.c(PriceHighAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A ProductPhoto is built only when "link" was matched. Otherwise link!! throws
        // NullPointerException.
        return ProductHeaderQlModel.ProductPhoto(link!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHeaderQlModel.ProductPhoto
    ) {
        writer.i1("link")
        c_2.c(PriceHighAdapter, false).b(writer, customScalarAdapters, value.link)
    }
}
