/*
 * Waits for the first minimal delivery price, then emits checkout parameters for this single cart
 * item to deliveryPriceRequests.
 */
package app.productcard2

import app.cart.model2.CartItem
import app.checkout.events.CheckoutEvents.CheckoutParams
import app.mapping.toSkuDto
import kotlinx.coroutines.flow.firstOrNull

class StartCheckoutCoroutine(
    private val viewModel: ProductCardViewModel,
    private val request: CartItem,
) {
    suspend operator fun invoke() {
        // No delivery price (its load failed) throws here, so no checkout params are emitted.
        val minimalDeliveryPrice =
            viewModel.minimalDeliveryPrice
                .firstOrNull()
                ?: throw Exception("minimalDeliveryPrice is empty ")
        // The total price is the item's fullPrice, and the item list holds only this SKU.
        viewModel.deliveryPriceRequests.emit(
            CheckoutParams(
                totalProductPrice = request.fullPrice,
                items = listOf(request.toSkuDto()),
                courierDeliveryMinPrice = minimalDeliveryPrice.courier,
                isOverSize = request.isOversize,
            ),
        )
    }
}
