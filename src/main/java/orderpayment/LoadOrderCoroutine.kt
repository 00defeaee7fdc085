/*
 * Fetches the order's info and emits it on the view model's price events. Any exception is logged
 * with the order id and emits a refresh event instead.
 */
package orderpayment

import logging.Logger

/**
 * Explicit coroutine that loads order info.
 * Called from loadOrder().
 */
class LoadOrderCoroutine(
    private val viewModel: OrderPaymentViewModel,
) {
    suspend fun execute() {
        try {
            val orderInfo = viewModel.orderRepository.inner.getOrderInfo(viewModel.orderId)
            viewModel.priceEvents.emit(orderInfo)
        } catch (e: Exception) {
            Logger.e(Exception("Failed to load order info (${viewModel.orderId})", e))
            viewModel.refreshEvents.emit(Unit)
        }
    }
}
