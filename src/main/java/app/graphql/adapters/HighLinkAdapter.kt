/*
 * Converts the "high" field into ProductHeaderQlModel.Link1, the link type of ProductPhotos360,
 * and back through c_2.a.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object HighLinkAdapter : a_2<ProductHeaderQlModel.Link1> {
    val RESPONSE_NAMES = listOf("high")

    /**
     * Loops until reader.U0 returns something other than 0, the position of "high". A missing
     * field leaves high null, so the !! below throws NullPointerException.
     */
    override fun a(reader: e_2, customScalarAdapters: m_2): ProductHeaderQlModel.Link1 {
        var high: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> high = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductHeaderQlModel.Link1(
                high = high!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHeaderQlModel.Link1
    ) {
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
    }
}
