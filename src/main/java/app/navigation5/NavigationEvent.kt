/*
 * Closed set of navigation requests; each data class carries its destination's input, so a when
 * over it can be exhaustive without an else branch.
 */
package app.navigation5

import app.auth.bridge.ProductNavigator

sealed class NavigationEvent {

    data class OpenShop(val shopUrl: String) : NavigationEvent()

    data class OpenProduct(
        val productId: Int,
        val minimalData: ProductNavigator.ProductMinimalData
    ) : NavigationEvent()

    data class OpenCategory(val categoryId: Int) : NavigationEvent()

    data class OpenSearchScreen(val searchQuery: String) : NavigationEvent()
}
