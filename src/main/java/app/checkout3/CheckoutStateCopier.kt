/*
 * Returns a copy of the view model's current state, not the argument, with selectedDateIndex reset
 * to -1.
 */
package app.checkout3

private class CheckoutStateCopier(private val viewModel: CheckoutViewModel) : Function1<CheckoutState, CheckoutState> {
    override fun invoke(state: CheckoutState): CheckoutState {
        val updatedState = viewModel.state.copy(selectedDateIndex = -1)
        return updatedState
    }
}
