/*
 * Three checkout entry points: cart, installment, or default.
 */
package app.checkout.config

enum class CheckoutSource {
    FROM_CART,
    FROM_INSTALLMENT,
    DEFAULT;
}
