/*
 * When an auth result arrives, opens the titled category offer screen in this scope's router,
 * passing the category ids and title straight through.
 */
package app.auth.bridge

import app.fragments.CategoryOfferScreen
import app.navigation4.FragmentScreen

class CategoryTitledAction(scopeId: String) : ScopedBase(scopeId), OnAuthResultListener {
    override fun onAuthResult(categoryId: Long?, categoryPropertyId: Long?, title: String?) {
        // This forwards with clearContainer = true and passes true as CategoryOfferScreen's last
        // argument. CategoryTitledAction2 passes showPageView = false there.
        router.forward(
            screen = FragmentScreen(
                screenName = "category_titled",
                fragmentFactory =  CategoryOfferScreen(categoryId, categoryPropertyId, title, scopeId, true)
            ),
            clearContainer = true
        )
    }

}
