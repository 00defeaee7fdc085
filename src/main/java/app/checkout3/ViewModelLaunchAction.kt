/*
 * Reloads the view model's payment methods on every call; the string argument is ignored.
 */
package app.checkout3

class ViewModelLaunchAction(private val fragment: CheckoutFragment) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        fragment.viewModel.reloadPaymentMethods()
    }
}
