/*
 * Behaves like ProductClickHandler: it opens the product through the fragment and ignores the
 * position.
 */
package app.cart

import app.model2.LookedData

class ProductTapHandler(private val fragment: CartFragment) :
    (LookedData, Int) -> Unit {
    override fun invoke(p1: LookedData, p2: Int) {
        with(fragment) { openProduct(p1) }
    }
}
