/*
 * Replaces the view model's state with a copy holding the new intercom passcode.
 */
package addressdetails

class IntercomPasscodeUpdater(private val viewModel: AddressDetailViewModel) : Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.uiState = viewModel.uiState.copy(intercomPasscode = value)
    }
}
