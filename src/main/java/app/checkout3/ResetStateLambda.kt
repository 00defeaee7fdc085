/*
 * Returns a copy of the view model's current state, not the argument, with selectedPosition set to
 * -1.
 */
package app.checkout3

class ResetStateLambda(
    private val viewModel: CheckoutViewModel
) : (CheckoutState) -> CheckoutState {

    override fun invoke(previous: CheckoutState): CheckoutState {
        with(viewModel) {
            val newState = state.copy(selectedPosition = -1)
            return newState
        }
    }
}
