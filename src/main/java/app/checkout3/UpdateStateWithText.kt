/*
 * Reducer that copies the view model's state with orderAddress set to the given text.
 */
package app.checkout3

class UpdateStateWithText(private val viewModel: CheckoutViewModel, private val text: String) :
    (CheckoutState) -> CheckoutState {
    override fun invoke(state: CheckoutState): CheckoutState {
        return viewModel.state.copy(orderAddress = text)
    }
}
