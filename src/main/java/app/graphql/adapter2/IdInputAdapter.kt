/*
 * Reads and writes the SkuId input object of AddCartItemsMutation, which holds only an Int id.
 */
package app.graphql.adapter2

import app.cart.graphql.AddCartItemsMutation
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object IdInputAdapter : a_2<AddCartItemsMutation.SkuId> {

    private val FIELD_NAMES = listOf("id")

    override fun a(reader: e_2, customScalarAdapters: m_2): AddCartItemsMutation.SkuId {
        var id: Int? = null
        while (true) {
            when (reader.U0(FIELD_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the reader never reaches the id field, this throws NullPointerException.
        return AddCartItemsMutation.SkuId(
            id = id!!
        )
    }

    /**
     * Writes only the field name and its value, because CartItemInputAdapter writes the enclosing
     * braces around it.
     */
    override fun b(writer: f_2, customScalarAdapters: m_2, value: AddCartItemsMutation.SkuId) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
    }
}
