/*
 * Function object that takes Unit, resets the activity router to its root, then forwards the cart
 * router to the not-signed screen.
 */
package app.cart

import app.fragments.Screens

internal class CartDialogLambda(private val fragment: CartFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(fragment) {
            getNavigationActivity().router.backToRoot()
            cartRouter.forward(Screens.notSignedScreen(null, true), false)
        }
    }
}
