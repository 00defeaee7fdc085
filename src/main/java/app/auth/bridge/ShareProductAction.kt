/*
 * Parameterless action that opens the cart screen for the scope id the router currently reports,
 * with clearContainer set.
 */
package app.auth.bridge

import app.fragments.Screens
import app.navigation3.AppRouter
import navigation.currentScopeId

class ShareProductAction(private val router: AppRouter) : VoidAction2 {
    override fun invoke() {
        router.forward(
            screen = Screens.cartScreen(router.currentScopeId()),
            clearContainer = true
        )
    }
}
