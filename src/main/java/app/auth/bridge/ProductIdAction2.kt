package app.auth.bridge

import app.fragments.Screens

class ProductIdAction2(scopeId: String) : ScopedBase(scopeId), ProductIdAction {

    override fun openProductId(productId: Long) {
        // Uses the scope id given at construction, so the screen opens under that scope.
        router.forward(
            screen = Screens.categorySearchScreen(productId, scopeId),
            clearContainer = true
        )
    }
}
