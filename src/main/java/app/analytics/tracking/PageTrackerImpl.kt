/*
 * Implements PageTracker by passing each call to one injected action, with no state of its own:
 * page queries go to the search-suggest action, root pages go to the category action, and close
 * runs the void action.
 */
package app.analytics.tracking

import app.auth.bridge.ProductCategoryAction
import app.auth.bridge.SearchSuggestAction
import app.auth.bridge.VoidAction

class PageTrackerImpl(
    private val navigator: ProductCategoryAction,
    private val analytics: SearchSuggestAction,
    private val closeAction: VoidAction
) : PageTracker {

    override fun trackPageQuery(pageType: String, query: String) {
        analytics.openSuggest(pageType, query)
    }

    override fun trackRootPage(id: Long?, rootPageTypeValue: String, path: String?, isHomePage: Boolean) {
        // categoryPropertyId is always null, so only the root page id reaches the action.
        navigator.openCategory(id, categoryPropertyId = null, rootPageTypeValue, path, isHomePage)
    }

    override fun close() {
        closeAction.invoke()
    }
}
