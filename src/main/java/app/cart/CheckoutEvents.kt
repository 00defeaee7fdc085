package app.cart

import app.model2.CartData

/**
 * What the cart hands to checkout.
 */
sealed class CheckoutEvents {
    /**
     * The sum, items and minimal delivery price that checkout validates before it starts.
     */
    data class CartPriceValidation(
        val totalSum: Double,
        val items: List<CartData>,
        val minimalPrice: Double,
        val hasEcoItems: Boolean,
    ) : CheckoutEvents()
}
