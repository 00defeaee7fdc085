/*
 * Asks the cydato status checker whether the current checkout payment is paid, then emits Unit on
 * either the paid flow or the not-paid flow.
 */
package app.checkout3

import logging.Logger
import uz.uzum.app.R

class CheckCydatoPaymentStatus(val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        try {
            // A state that is not a CheckoutState, or a null payment id, throws here and takes the
            // same error path as a failed status call.
            val paymentId = (viewModel.state as CheckoutState).paymentId!!
            val isPaid = viewModel.cydatoStatusChecker.api.checkStatus(paymentId = paymentId)
            if (isPaid) {
                viewModel.cydatoPaid.emit(Unit)
            } else {
                viewModel.cydatoNotPaid.emit(Unit)
            }
        } catch (e: Exception) {
            Logger.instance.e(Exception("Failed to check cydato payment status"))
            viewModel.errorMessage.k(viewModel.resourceProvider.getString(R.string.error_occures))
            viewModel.errorShown.emit(Unit)
        }
    }
}
