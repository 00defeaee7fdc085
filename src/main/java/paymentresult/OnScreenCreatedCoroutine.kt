/*
 * Runs the view model's suspending loadData once per invoke call.
 */
package paymentresult

internal class OnScreenCreatedCoroutine(private val viewModel: PaymentResultViewModel) {
    suspend operator fun invoke() {
        viewModel.loadData()
    }
}
