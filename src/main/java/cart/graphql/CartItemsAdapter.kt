/*
 * Reads and writes the cart query's data object, whose one field, cart, is a list. Each element of
 * the list is read through CartTypenameAdapter and written back through an adapter built on it.
 */
package cart.graphql

import app.graphql.cart.CartItemsQuery
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object CartItemsAdapter : a_2<CartItemsQuery.Data> {
    private val cartField = listOf("cart")

    override fun a(reader: e_2, customScalarAdapters: m_2): CartItemsQuery.Data {
        var cart: List<CartItemsQuery.CartItem>? = null
        while (true) {
            // The loop continues while U0 returns 0 for the single cart entry and stops on any
            // other result. A repeated cart field replaces the earlier list.
            when (reader.U0(cartField)) {
                0 -> {
                    val itemAdapter = x_2(CartTypenameAdapter, true)
                    reader.q()
                    val items = ArrayList<CartItemsQuery.CartItem>()
                    while (reader.hasNext()) {
                        items.add(itemAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    cart = items
                }
                else -> break
            }
        }
        // The `!!` throws NullPointerException when the cart field never matched.
        return CartItemsQuery.Data(
            cartItems = cart!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: CartItemsQuery.Data) {
        writer.i1("cart")
        c_2.a(c_2.c(CartTypenameAdapter, true)).b(writer, customScalarAdapters, value.cartItems)
    }
}
