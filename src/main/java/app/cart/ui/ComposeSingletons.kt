/*
 * Keeps one shared composable lambda for swipe-to-dismiss content. It calls deleteAction with the
 * composer unless the same change-bit check skips it.
 */
package app.cart.ui

import app.layout.h2_2
import s0.i_2

object ComposeSingletons {
    val swipeDismissContent =
        z0.b_2.c(-592569756, { swipeDismissState: h2_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.z()
            } else {
                s0.e0_2.a_5
                deleteAction(composer, 0)
            }
            Unit
        }, false)
}
