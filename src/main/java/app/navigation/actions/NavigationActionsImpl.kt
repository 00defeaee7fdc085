/*
 * Implements NavigationActions by handing each call to one of five injected collaborators. It
 * keeps no state beyond those references.
 */
package app.navigation.actions

import androidx.fragment.app.FragmentActivity
import app.auth.bridge.ActionListener
import app.auth.bridge.FavoriteStateAction
import app.auth.bridge.ProductNavigator
import app.auth.bridge.ShopAction
import app.auth.bridge.VoidAction

class NavigationActionsImpl(
    private val productRouter: ProductNavigator,
    private val searchRouter: FavoriteStateAction,
    private val categoryRouter: ActionListener,
    private val shopRouter: ShopAction,
    private val closer: VoidAction
) : NavigationActions {

    override fun openProduct(
        fa: FragmentActivity,
        rootProductId: Int,
        minimalData: ProductNavigator.ProductMinimalData
    ) {
        productRouter.openProduct(fa, rootProductId, minimalData)
    }

    override fun openShop(shopUrl: String) {
        shopRouter.openShop(shopUrl)
    }

    override fun openCategory(categoryId: Int) {
        // The Int category id is widened to Long, and null is passed as the second argument to
        // onAction.
        categoryRouter.onAction(categoryId.toLong(), null)
    }

    override fun openSearch(searchQuery: String) {
        // The search query is passed to setFavorite together with null and true.
        searchRouter.setFavorite(searchQuery, null, true)
    }
    override fun close() {
        // The closer is invoked with no arguments.
        closer.invoke()
    }

}
