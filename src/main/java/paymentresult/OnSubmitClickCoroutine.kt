/*
 * Emits one event per call on the view model's events: PaymentStateReady when isCompleted is true,
 * otherwise CloseRequested.
 */
package paymentresult

internal class OnSubmitClickCoroutine(private val viewModel: PaymentResultViewModel) {
    suspend operator fun invoke() {
        val event = if (viewModel.isCompleted) {
            PaymentResultViewModel.UiEvent.PaymentStateReady
        } else {
            PaymentResultViewModel.UiEvent.CloseRequested
        }

        viewModel.events.emit(event)
    }
}
