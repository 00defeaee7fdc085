/*
 * When the cydato flow closes, this checks the payment status for state.paymentId. A true result
 * emits to cydatoPaidEvents and anything else emits to cydatoRetryEvents. Any exception, including
 * a null paymentId failing the !! check, is logged and also leads to a retry.
 */
package app.checkout3

import logging.Logger

suspend fun CheckoutViewModel.onCydatoFlowClosed() {
        try {
            val result = cydatoStatusChecker
                .statusApi
                .checkPaymentStatus(state.paymentId!!)
            if (result) {
                cydatoPaidEvents.emit(Unit)
            } else {
                cydatoRetryEvents.emit(Unit)
            }
        } catch (e: Exception) {
            Logger.e(Exception("Failed to check cydato payment status"))
            cydatoRetryEvents.emit(Unit)
        }
    }
