/*
 * Reloads the view model's payment methods each time it is invoked.
 */
package app.checkout3

/** Закрытие флоу Cydato. */
internal class CydatoFlowClosedAction(private val viewModel: CheckoutViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.reloadPaymentMethods()
    }
}
