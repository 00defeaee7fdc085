/*
 * Reads and writes a ProductHinterQlModel.ProductPhoto through its single "link" field, using
 * HighAdapter wrapped by c_2.c with false for the nested Link value in both directions.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object LinkAdapter : a_2<ProductHinterQlModel.ProductPhoto> {
    val LINK_FIELD_NAMES = listOf("link")

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductHinterQlModel.ProductPhoto {
        var link: ProductHinterQlModel.Link? = null
        while (reader.U0(LINK_FIELD_NAMES) == 0) {
            link = c_2.c(HighAdapter, false).a(reader, customScalarAdapters)
        }

        // When U0 never returned 0, link is still null, so the !! throws NullPointerException.
        return ProductHinterQlModel.ProductPhoto(link!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHinterQlModel.ProductPhoto
    ) {
        val high = value
        writer.i1("link")
        c_2.c(HighAdapter, false).b(writer, customScalarAdapters, high.link)
    }
}
