package app.cart

import app.shop.model.ProductList
import data.local.products.ViewedProductsReader
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

/**
 * The products the user has looked at, as the cart's offer block.
 */
class StatisticsManager(private val viewedProducts: ViewedProductsReader) {
    suspend fun getViewedOffers(): EmptyViewWithOffers.OffersState {
        val products = viewedProducts.getViewedProducts()
        return if (products.isEmpty()) EmptyViewWithOffers.OffersState.Hidden
        else EmptyViewWithOffers.OffersState.Shown(ProductList(products, null))
    }
}
