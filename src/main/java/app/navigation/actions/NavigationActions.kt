/*
 * Declares navigation entry points to a product, shop, search or category, plus close.
 */
package app.navigation.actions

import androidx.fragment.app.FragmentActivity
import app.auth.bridge.ProductNavigator

interface NavigationActions {
    /**
     * Only this action takes a FragmentActivity.
     */
    fun openProduct(fa: FragmentActivity, rootProductId: Int, minimalData: ProductNavigator.ProductMinimalData)

    fun openShop(shopUrl: String)

    fun openSearch(searchQuery: String)

    fun close()

    fun openCategory(categoryId: Int)
}
