/*
 * Wraps SellerInfo as a two-argument composable function, passing the item, the checked callback
 * and flags with bit 0 set.
 */
package app.cart.ui

import app.cart.model.CartItem
import s0.i_2

class DeleteSoldOutsSheetContent(
    val item: CartItem,
    val onChecked: Function1<Boolean, Unit>,
    val flags: Int,
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, i: Int) =
        SellerInfo(item, onChecked, composer, ef.a0_2.x(flags or 1))
}
