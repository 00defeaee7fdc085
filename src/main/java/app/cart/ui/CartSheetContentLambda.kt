/*
 * Wraps SoldOutBanner as a two-argument composable function, passing the captured items, the
 * cancel callback and flags with bit 0 set.
 */
package app.cart.ui

import app.cart.model.CartItem
import kotlinx.collections.immutable.ImmutableList
import s0.i_2

class CartSheetContentLambda(
    val items: ImmutableList<CartItem>,
    val onCancel: Function0<Unit>,
    val flags: Int,
) : Function2<i_2, Int, Unit> {

    override fun invoke(compose: i_2, i: Int) =
        SoldOutBanner(items, onCancel, compose, ef.a0_2.x(flags or 1))
}
