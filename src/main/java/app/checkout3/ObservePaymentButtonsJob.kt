/*
 * Drives payment button visibility by collecting the selected payment type into a
 * PaymentButtonsCollector.
 */
package app.checkout3

class ObservePaymentButtonsJob(val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.selectedPaymentType.collect(PaymentButtonsCollector(fragment))
    }
}
