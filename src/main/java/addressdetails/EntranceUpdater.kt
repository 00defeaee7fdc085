/*
 * Replaces the view model's state with a copy holding the new entrance.
 */
package addressdetails

class EntranceUpdater(private val viewModel: AddressDetailViewModel) : Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.uiState = viewModel.uiState.copy(entrance = value)
    }
}
