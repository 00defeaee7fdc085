/*
 * Logs a failure to obtain a payment id, then emits the payment_failed string id as a message
 * event.
 */
package app.orders

import logging.Logger

class PaymentErrorCoroutine(
    private val error: Throwable,
    private val viewModel: OrdersViewModel
) {
    suspend operator fun invoke() {
        Logger.log(Exception(error), "OrderViewModel, Error obtaining paymentId")
        // _messageEvents has no buffer, so this call suspends until a collector receives the id.
        viewModel._messageEvents.emit(uz.uzum.app.R.string.payment_failed)
    }
}
