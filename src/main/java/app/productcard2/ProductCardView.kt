/*
 * Contract for the product card screen's rendering operations: content display, skeleton, progress
 * and refresh states, button enablement, expansion, cart clearing and favorite state.
 */
package app.productcard2

import java.util.LinkedHashMap

interface ProductCardView {
    fun showTitle(title: String)
    fun showBrand(brand: String)
    fun showPrice(price: String)
    fun showRating(rating: Int)
    fun showSimilarItem(similarItem: ru.mivevik.api.model.ItemCardSmall)
    /**
     * Takes a LinkedHashMap, so implementations receive the characteristics in insertion order.
     */
    fun showCharacteristics(charDescMap: LinkedHashMap<String, Any>)
    fun showQuantity(quantity: Int)
    fun clearCart()
    fun showDiscount(activeDiscount: ru.mivevik.domain.product.DiscountBadge?, offer: ru.mivevik.domain.product.Offer?)
    fun showSkeleton()
    fun hideContent()
    fun setButtonEnabled(enabled: Boolean)
    fun setExpanded(expanded: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun showProgress()
    fun hideProgress()
    fun setFavorite(isFavorite: Boolean)
    fun setAddToCartEnabled(enable: Boolean)
}
