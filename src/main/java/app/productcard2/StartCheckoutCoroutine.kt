package app.productcard2

import app.cart.model2.CartItem
import app.checkout.events.CheckoutEvents.CheckoutParams
import app.mapping.toSkuDto
import util.awaitFirst

class StartCheckoutCoroutine(
    private val viewModel: ProductCardViewModel,
    private val request: CartItem,
) {
    suspend operator fun invoke() {
        // A null first delivery price throws here, so no checkout params are emitted.
        val minimalDeliveryPrice =
            viewModel.deliveryPriceState
                .awaitFirst()
                ?: throw Exception("minimalDeliveryPrice is empty ")
        // The params cover just this one cart item, priced at its full price.
        viewModel.deliveryPriceRequests.emit(
            CheckoutParams(
                totalProductPrice = request.fullPrice,
                items = listOf(request.toSkuDto()),
                courierDeliveryMinPrice = minimalDeliveryPrice.courierMinPrice,
                isOverSize = request.isOversize,
            ),
        )
    }
}
