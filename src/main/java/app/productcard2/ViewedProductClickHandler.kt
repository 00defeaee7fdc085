/*
 * On a viewed-product click, hands the product to the cart controller's addViewedProduct. Nothing
 * happens while the controller is null.
 */
package app.productcard2

import app.model2.LookedData

internal class ViewedProductClickHandler(
    private val fragment: ProductCardFragment
) : (LookedData, Int) -> Unit {
    override operator fun invoke(product: LookedData, position: Int) {
        fragment.cartController?.addViewedProduct(product)
    }
}
