package cart

import ru.mivevik.domain.product.ProductCardPayloadData

/** What adding a product to the cart from a list came to (GetAddToCartAction). */
sealed class AddToCartResult {
    abstract val productId: Long

    /** One item of the product's only SKU was added. */
    data class Added(override val productId: Long) : AddToCartResult()

    /** The product has nothing in stock. */
    data class OutOfStock(override val productId: Long) : AddToCartResult()

    /** The product could not be loaded. */
    data class NoProduct(override val productId: Long) : AddToCartResult()

    /** The product has several SKUs: one has to be chosen on its card. */
    data class ChooseSku(override val productId: Long, val product: ProductCardPayloadData) : AddToCartResult()

    /** The cart already holds all that is available. */
    data class LimitReached(override val productId: Long) : AddToCartResult()

    /** Adding failed. */
    data class Error(override val productId: Long) : AddToCartResult()
}
