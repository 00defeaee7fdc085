/*
 * Converts the "high" field into ProductShopQlModel.Avatar and back, and both directions go
 * through c_2.a.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object AvatarAdapter : a_2<ProductShopQlModel.Avatar> {
    val RESPONSE_NAMES = listOf("high")

    /**
     * Loops until reader.U0 returns something other than 0, which is the position of "high" in
     * RESPONSE_NAMES. If 0 never comes back, high stays null and the !! below throws
     * NullPointerException.
     */
    override fun a(reader: e_2, customScalarAdapters: m_2): ProductShopQlModel.Avatar {
        var high: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> high = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductShopQlModel.Avatar(
                high = high!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductShopQlModel.Avatar
    ) {
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
    }
}
