/*
 * A no-argument callback that forwards to the fragment's delivery-point-selected handler.
 */
package app.checkout3

internal class ShowPaymentAction(
    private val viewModel: CheckoutFragment,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleDeliveryPointSelected()
    }
}
