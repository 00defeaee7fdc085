package app.cart

/**
 * The minimal order sum for courier delivery and what the cart still lacks to reach it.
 */
data class MinimalDelivery(val price: Double, val amountLeft: Double)
