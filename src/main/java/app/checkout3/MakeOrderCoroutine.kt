/*
 * Places an order and, on success, records it and starts payment. The cityRepository call runs on
 * IO. A non-empty response text is sent to errorMessages, and a missing orderId sends the response
 * items to itemsEvents; both of these end the call. Otherwise the state takes the order's ids and
 * prices, the cart is synchronized, a purchase is tracked, and processPayment runs inside a
 * performance trace.
 */
package app.checkout3

import data.payment.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import performance.PerformanceTracer
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import util.awaitFirst

suspend fun CheckoutViewModel.makeOrder(
    request: MakeOrderRequest,
    paymentType: PaymentMethod,
    additionalComment: String?
) {
    val response = withContext(Dispatchers.IO) {
        cityRepository(request)
    }

    response.text
        ?.takeIf { it.isNotEmpty() }
        ?.let { errorText ->
            errorMessages.emit(errorText)
            return
        }

    val orderId = response.orderId ?: run {
        itemsEvents.emit(response.items ?: emptyList())
        return
    }

    updateState {
        state.copy(
            paymentItems = response.paymentItems ?: emptyList(),
            orderId = orderId,
            customerId = response.customerId,
            fullPrice = response.recipientAmount ?: -1.0,
            deliveryPrice = response.deliveryPrice
        )
    }

    withContext(Dispatchers.IO) {
        cartSynchronizer.synchronize()
    }

    val availablePaymentMethods = paymentStateFlow.awaitFirst()
    // Only a POST_PAID method supplies predictionMatchOrderId; it is null when there is none or
    // the flow yields null.
    val predictionMatchOrderId = availablePaymentMethods?.find {
        it.type == PaymentMethod.POST_PAID
    }?.predictionMatchOrderId

    // Example: fullPrice -1.0 with one item of amount 2 and sellPrice 1500.0 gives 3000. Each
    // product is truncated to Int before summing, and it is 0 when intentItems is null.
    val purchaseAmount = if (state.fullPrice > 0) {
        state.fullPrice.toInt()
    } else {
        state.intentItems?.sumOf { item -> (item.amount * item.sellPrice).toInt() } ?: 0
    }

    val effectivePaymentType = if (paymentType == PaymentMethod.PAYMART) {
        "PAYMART"
    } else {
        paymentType.name
    }
    pageEventTracker.trackPurchase(
        purchaseAmount = purchaseAmount,
        orderId = orderId,
        promoCode = request.promoCode,
        paymentType = effectivePaymentType,
        deliveryAddress = additionalComment?.trim(),
        predictionMatchOrderId = predictionMatchOrderId
    )

    val trace = PerformanceTracer.startTrace("request_to_create_payment_on_backend_in_checkout")
    trace.putAttribute("paymentType", paymentType.name)
    // The finally block stops the trace even when processPayment throws.
    try {
        processPayment(orderId, paymentType)
    } finally {
        trace.stop()
    }
}
