/*
 * Pairs the age confirmation provider with the ActionsListener that the cart, like and selection
 * callbacks call.
 */
package product.actions

import app.dorrano.ActionsListener

import product.NullableBooleanProvider

class MainPageDependencies(
    val isAgeConfirmed: NullableBooleanProvider,
    mainPageElementsActions: ActionsListener,
) {
    val mainPageElementsActions: ActionsListener = mainPageElementsActions
}
