/*
 * Holds the age confirmation provider, the add-to-cart listener and the product selection handler.
 * AgeConfirmedFlagProvider and ProductTapCallback read from it.
 */
package product.actions

import app.callback.ProductClickListener
import app.dorrano.ActionsListener
import product.NullableBooleanProvider

class MainPageAdapterDeps(
    val isAgeConfirmed: NullableBooleanProvider,
    addToCartListener: ProductClickListener,
    productClickHandler: (ActionsListener.ProductSelection) -> Unit,
) {
    val addToCartListener: ProductClickListener = addToCartListener
    val productClickHandler: (ActionsListener.ProductSelection) -> Unit = productClickHandler
}
