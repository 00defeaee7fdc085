/*
 * Builds the same category_titled offer screen as CategoryTitledAction, but swaps it in with
 * replace instead of forwarding, and passes showPageView as false.
 */
package app.auth.bridge

import app.fragments.CategoryOfferScreen
import app.navigation4.FragmentScreen

class CategoryTitledAction2(scopeId: String) : ScopedBase(scopeId), OnAuthResultListener {
    override fun onAuthResult(categoryId: Long?, categoryPropertyId: Long?, title: String?) {
        // replace takes only the screen, so there is no clearContainer choice on this path. The
        // current screen is swapped for the category page rather than having the page pushed on
        // top of it.
        router.replace(
            FragmentScreen(
                screenName = "category_titled",
                fragmentFactory = CategoryOfferScreen(
                    categoryId,
                    categoryPropertyId,
                    title,
                    scopeId,
                    showPageView = false
                )
            )
        )
    }
}
