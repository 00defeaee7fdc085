/*
 * Shows each error message from the view model as a cancellable dialog with an OK button, after
 * clearing the fragment's promo wait flag and hiding the payment-button progress.
 */
package app.checkout3

import app.cards.DialogDismissListener
import kotlinx.coroutines.flow.FlowCollector

class ObserveErrorAlertCoroutine(private val fragment: CheckoutFragment) {

    /**
     * Every emitted string builds and shows its own dialog.
     */
    class ErrorAlertCollector(private val fragment: CheckoutFragment) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            fragment.promoWaitFlag = false
            fragment.hidePaymentButtonsProgress()
            val builder = zf.b_2(fragment.requireContext())
            builder.setMessage(value)
            builder.setCancelable(true)
            builder.f("OK", DialogDismissListener(1))
            builder.create().show()
        }
    }

    suspend operator fun invoke() {
        fragment.viewModel.errorAlerts.collect(ErrorAlertCollector(fragment))
    }
}
