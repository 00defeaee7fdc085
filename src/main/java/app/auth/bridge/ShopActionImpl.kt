/*
 * Forwards this scope's router to the shop screen for the given URL, with clearContainer set.
 */
package app.auth.bridge

import app.fragments.Screens

class ShopActionImpl(scopeId: String) : ScopedBase(scopeId), ShopAction {

    override fun openShop(shopUrl: String) {
        router.forward(
            screen = Screens.shopScreen(shopUrl),
            clearContainer = true
        )
    }
}
