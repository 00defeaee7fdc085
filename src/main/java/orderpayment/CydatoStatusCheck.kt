/*
 * Asks the fragment's status checker whether a payment succeeded. On success it tells the
 * fragment; on failure it reopens the payment only if asked.
 */
package orderpayment

import logging.Logger
import media.listener.LogUtils
import payment.options.PaymentIdUrlAction

suspend fun cydatoStatusCheck(fragment: OrderPaymentFragment, payMethod: PaymentIdUrlAction,
                              reopenOnFailure: Boolean) {
    val isSuccess = try {
        fragment.cydatoStatusChecker.value.service.checkStatus(payMethod.paymentId.toLong())
    } catch (e: Exception) {
        LogUtils.logError("failed to pay with cydato", e, Logger)
        false
    }
    if (isSuccess) {
        fragment.onPaymentSuccess()
    } else {
        if (reopenOnFailure) {
            fragment.reopenPayment()
        }
    }
}
