/*
 * Navigates to checkout by wrapping CheckoutParams in a CartSummaryScreen factory. The router then
 * forwards a FragmentScreen and clears the container first.
 */
package app.checkout.events

import app.fragments.CartSummaryScreen
import app.model2.CartData
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen

object CheckoutEvents {

    fun sendCheckoutParams(router: AppRouter, params: CheckoutParams) {
        // Sent under the "checkout" tag. The factory builds the screen from these
        // params.
        router.forward(
            screen = FragmentScreen(
                screenName = "checkout",
                fragmentFactory = CartSummaryScreen(params)
            ),
            clearContainer = true
        )
    }

    /**
     * Carries the product total, cart items, courier minimum price and oversize flag to the
     * summary screen.
     */
    data class CheckoutParams(
        val totalProductPrice: Double,
        val items: List<CartData>,
        val courierDeliveryMinPrice: Double,
        val isOverSize: Boolean
    )
}
