package app.auth.bridge

import app.fragments.CategoryOfferScreen
import app.navigation4.FragmentScreen

class ProductCategoryActionImpl(scopeId: String) : ScopedBase(scopeId), ProductCategoryAction {
    override fun openCategory(
        categoryId: Long?,
        categoryPropertyId: Long?,
        rootPageTypeValue: String,
        title: String?,
        replace: Boolean
    ) {
        // The category page is always forwarded with clearContainer = false; the caller's replace
        // flag becomes showPageView, and title becomes the search query (the arguments in
        // CategoryTitledAction's order).
        router.forward(
            screen = FragmentScreen(
                screenName = "category_titled",
                fragmentFactory = CategoryOfferScreen(categoryId, categoryPropertyId, title, scopeId, replace)
            ),
            clearContainer = false
        )
    }
}
