package app.auth.bridge

import app.fragments.Screens

class ProductIdAction2(scopeId: String) : ScopedBase(scopeId), ProductIdAction, CategoryNavigator {

    override fun openProductId(productId: Long) {
        // Uses the scope id given at construction, so the screen opens under that scope.
        router.forward(
            screen = Screens.categorySearchScreen(productId, scopeId),
            clearContainer = true
        )
    }

    // A deep link's category: the same category page; the source is not shown.
    override fun openCategory(categoryId: Long, source: String?) = openProductId(categoryId)
}
