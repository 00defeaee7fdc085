/*
 * Product card events form a sealed hierarchy, so a when over them can be exhaustive. Both
 * discount-wanted events default their flag to true.
 */
package app.productcard2

import ru.mivevik.domain.product.ProductCardPayloadData

sealed class ProductCardEvent {
    data class ProductLoaded(val product: ProductCardPayloadData?) : ProductCardEvent()
    data class Error(val message: String) : ProductCardEvent()
    data class OpenChatWithSeller(val product: ProductCardPayloadData?) : ProductCardEvent()
    data class DiscountWantedAdd(val added: Boolean = true) : ProductCardEvent()
    data class DiscountWantedRemove(val removed: Boolean = true) : ProductCardEvent()
}
