/*
 * Holds two composable lambdas, each built once, that draw button text. One shows the delete_items
 * string in the red_error color, and the other shows the cancel string with no color argument.
 * Both skip their drawing when the masked change bits equal 16 and composer.u() is true; in that
 * case they call composer.z() instead.
 */
package app.cart.ui

import app.layout.h2_2
import n0.v7_2
import s0.i_2

object ComposeButtonSingletons {

    val deleteButtonContent =
        z0.b_2.c(-1265931595, { swipeDismissScope: h2_2, composer: i_2, i: Int ->
            if ((i and 0x51) == 16 && composer.u()) {
                composer.z()
            } else {
                val composerScope = s0.e0_2.a_5
                // The color is resolved through the composer and passed in the third argument
                // slot. The cancel lambda leaves that slot at 0L.
                val color1 = b2.b_2.a(uz.uzum.app.R.color.red_error, composer)
                v7_2.b(
                    vg.d_2.p0(
                        uz.uzum.app.R.string.delete_items,
                        composer,
                    ),
                    null, color1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131066,
                )
            }
            Unit
        }, false)

    /**
     * This has the same shape as deleteButtonContent, but it passes 0L for the color, so only the
     * string and the last flag argument differ.
     */
    val cancelButtonContent =
        z0.b_2.c(-1945226964, { swipeDismissScope: h2_2, composer: i_2, i: Int ->
            if ((i and 0x51) == 16 && composer.u()) {
                composer.z()
            } else {
                val composerScope = s0.e0_2.a_5
                v7_2.b(
                    vg.d_2.p0(
                        uz.uzum.app.R.string.cancel,
                        composer,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
            }
            Unit
        }, false)
}
