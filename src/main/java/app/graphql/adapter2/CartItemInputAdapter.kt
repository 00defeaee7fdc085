/*
 * Reads and writes one cart item of AddCartItemsMutation: an Int amount and a sku object whose id
 * is handled by IdInputAdapter.
 */
package app.graphql.adapter2

import app.cart.graphql.AddCartItemsMutation
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object CartItemInputAdapter : a_2<AddCartItemsMutation.AddCartItem> {

    private val FIELD_NAMES = listOf("amount", "sku")

    override fun a(reader: e_2, customScalarAdapters: m_2): AddCartItemsMutation.AddCartItem {
        var amount: Int? = null
        var sku: AddCartItemsMutation.SkuId? = null
        while (true) {
            // Branch 0 fills amount and branch 1 fills sku, matching the order in FIELD_NAMES, and
            // the two fields may arrive in either order.
            when (reader.U0(FIELD_NAMES)) {
                0 -> amount = c_2.b.a(reader, customScalarAdapters)
                1 -> sku = x_2(IdInputAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing one throws NullPointerException here.
        return AddCartItemsMutation.AddCartItem(
            amount = amount!!,
            sku = sku!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: AddCartItemsMutation.AddCartItem) {
        // Fields are always written in the same order, amount first and then sku.
        writer.i1("amount")
        c_2.b.b(writer, customScalarAdapters, value.amount)
        writer.i1("sku")
        // sku is written as a nested JSON object
        writer.m()
        IdInputAdapter.b(writer, customScalarAdapters, value.sku)
        writer.l()
    }
}
