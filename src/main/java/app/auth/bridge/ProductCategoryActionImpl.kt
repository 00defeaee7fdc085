package app.auth.bridge

import filters.ui.createFiltersRoute

class ProductCategoryActionImpl(scopeId: String) : ScopedBase(scopeId), ProductCategoryAction {
    override fun openCategory(
        categoryId: Long?,
        categoryPropertyId: Long?,
        rootPageTypeValue: String,
        title: String?,
        replace: Boolean
    ) {
        // The filters route is always forwarded with replace = false; the caller's replace flag
        // becomes showPageView, and title becomes the query.
        router.forward(
            screen =
                createFiltersRoute(
                    moduleName = scopeId,
                    pageType = rootPageTypeValue,
                    query = title,
                    categoryId = categoryId,
                    categoryPropertyId = categoryPropertyId,
                    showPageView = replace
                ),
            clearContainer = false
        )
    }
}
