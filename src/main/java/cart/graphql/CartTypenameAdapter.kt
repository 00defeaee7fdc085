/*
 * Reads and writes one cart item. The __typename string is handled here, and the rest of the item
 * goes to CartItemAdapter along with the scalar adapters' adapters property. Writing follows the
 * same order as reading.
 */
package cart.graphql

import app.cart4.CartItemAdapter
import app.graphql.cart.CartItemsQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CartTypenameAdapter : a_2<CartItemsQuery.CartItem> {
    private val typenameField = listOf("__typename")

    override fun a(reader: e_2, customScalarAdapters: m_2): CartItemsQuery.CartItem {
        var typename: String? = null
        while (true) {
            // Only answers of 0 are read as the typename. The first other answer ends the loop,
            // and everything after it is left for CartItemAdapter.
            when (reader.U0(typenameField)) {
                0 -> typename = c_2.a.a(reader, customScalarAdapters) as String
                else -> break
            }
        }
        reader.o()
        val item = CartItemAdapter.read(reader, customScalarAdapters.adapters)
        // The `!!` throws when __typename was never read.
        return CartItemsQuery.CartItem(
            typename = typename!!,
            item = item
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: CartItemsQuery.CartItem) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        val d = CartItemAdapter.FIELD_NAMES
        CartItemAdapter.write(writer, customScalarAdapters.adapters, value.item)
    }
}
