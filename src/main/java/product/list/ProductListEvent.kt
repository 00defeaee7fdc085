/*
 * Lists every action the product list's collector handles. Most events carry the card they
 * concern, CardViewed adds its position, and DismissError and ShowNotice carry nothing.
 */
package product.list

import product.card2.ProductCardState
import ru.mivevik.domain.product.ProductCardPayloadData

sealed interface ProductListEvent {
    data class UpdateItems(val items: List<ProductCardState>) : ProductListEvent
    object DismissError : ProductListEvent
    object ShowNotice : ProductListEvent
    data class CardViewed(val card: ProductCardState, val position: Int) : ProductListEvent
    data class ToggleFavorite(val card: ProductCardState) : ProductListEvent
    data class AddToCart(val card: ProductCardState) : ProductListEvent
    data class OpenDetails(val card: ProductCardState) : ProductListEvent
    data class AdultConfirmed(val card: ProductCardState) : ProductListEvent
    /**
     * Carries the payload that a ChooseSku result stores, not a card state.
     */
    data class OpenIxteRel(val card: ProductCardPayloadData) : ProductListEvent
}
