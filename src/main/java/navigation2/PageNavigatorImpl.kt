/*
 * Adapts PageNavigator calls onto injected callbacks. The constructor names are crossed: the
 * pushPage method goes to the navigateToRootPage listener, and the navigateToRootPage method goes
 * to the pushPage action.
 */
package navigation2

import app.auth.bridge.OnAuthResultListener
import app.auth.bridge.ProductCategoryAction
import app.auth.bridge.ProductIdAction
import app.auth.bridge.VoidAction

class PageNavigatorImpl(
    private val pushPage: ProductCategoryAction,
    private val navigateToRootPage: OnAuthResultListener,
    private val listener: ProductIdAction,
    private val onClose: VoidAction
) : PageNavigator {
    override fun pushPage(categoryId: Long?, parentCategoryId: Long?, pageType: String?) {
        // Passes all three arguments through unchanged, so a null pageType reaches onAuthResult as
        // null.
        this.navigateToRootPage.onAuthResult(categoryId, parentCategoryId, pageType)
    }

    override fun navigateToRootPage(
        categoryId: Long?,
        parentCategoryId: Long?,
        rootPageTypeValue: String
    ) {
        // Adds a null fourth argument and false as the fifth argument to the root page type.
        this.pushPage.openCategory(categoryId, parentCategoryId, rootPageTypeValue, null, false)
    }

    override fun close() {
        // onClose is called like a function, so VoidAction must expose an invoke operator.
        this.onClose()
    }
}
