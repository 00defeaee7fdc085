package app.checkout3

class ResetTokenStateLambda(
    private val viewModel: CheckoutViewModel
) : (CheckoutState) -> CheckoutState {

    override fun invoke(previous: CheckoutState): CheckoutState {
        with(viewModel) {
            // Starts from viewModel.state, not the argument; deliveryPointId becomes -1L.
            val newState = state.copy(
                deliveryPointId = -1L
            )
            return newState
        }
    }
}
