/*
 * Reads and writes the data object of AddCartItemsMutation, whose only field, addCartItems, is a
 * list. Each list element goes to CartItemInputAdapter, which hands its sku to IdInputAdapter, so
 * the three adapters form one nested chain.
 */
package app.graphql.adapter2

import app.cart.graphql.AddCartItemsMutation
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object AddCartItemsAdapter : a_2<AddCartItemsMutation.AddCartItemsData> {

    private val FIELD_NAMES = listOf("addCartItems")

    override fun a(reader: e_2, customScalarAdapters: m_2): AddCartItemsMutation.AddCartItemsData {
        var addCartItems: List<AddCartItemsMutation.AddCartItem>? = null
        while (true) {
            // Branch 0 is the addCartItems field, and any other result ends the loop.
            when (reader.U0(FIELD_NAMES)) {
                0 -> {
                    val itemAdapter = x_2(CartItemInputAdapter, false)
                    // read the JSON array element by element
                    reader.q()
                    val items = ArrayList<AddCartItemsMutation.AddCartItem>()
                    while (reader.hasNext()) {
                        items.add(itemAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    // If the field appears twice, the later list replaces the earlier one.
                    addCartItems = items
                }
                else -> break
            }
        }
        // Throws NullPointerException when addCartItems never appeared, because the field is
        // required.
        return AddCartItemsMutation.AddCartItemsData(
            addCartItems = addCartItems!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: AddCartItemsMutation.AddCartItemsData) {
        writer.i1("addCartItems")
        c_2.a(c_2.c(CartItemInputAdapter, false)).b(writer, customScalarAdapters, value.addCartItems)
    }
}
