/*
 * Converts a ProductShopQlModel.Photo to and from its single "link" field, and hands the nested
 * Link to PriceRangeAdapter2 through c_2.c for both reading and writing.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object DetailedPhotoAdapter : a_2<ProductShopQlModel.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductShopQlModel.Photo {
        var link: ProductShopQlModel.Link? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> link =
                    c_2.c(PriceRangeAdapter2, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends before any "link" entry is matched, link is still null and link!!
        // throws NullPointerException, so the field is required.
        return ProductShopQlModel.Photo(link!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductShopQlModel.Photo
    ) {
        writer.i1("link")
        c_2.c(PriceRangeAdapter2, false).b(writer, customScalarAdapters, value.link)
    }
}
