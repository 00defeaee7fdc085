/*
 * Cancels an order through the payment API; success emits a refresh event, and any exception emits
 * a failure message.
 */
package app.orders

import logging.Logger
import ru.mivevik.feature.order.data.model.OrderDTO
import uz.uzum.app.R

suspend fun cancelOrderById(viewModel: OrdersViewModel, order: OrderDTO) {
    try {
        viewModel.paymentRepository.api.cancelOrder(order)
        // Reached only if cancelOrder returned without throwing.
        viewModel._refreshEvents.emit(Unit)
    } catch (e: Exception) {
        Logger.error(e, "Error while cancelling order")
        viewModel._messageEvents.emit(R.string.order_failer_to_cancel)
    }
}
