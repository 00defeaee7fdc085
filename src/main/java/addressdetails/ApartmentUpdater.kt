/*
 * Replaces the view model's state with a copy holding the new apartment.
 */
package addressdetails

class ApartmentUpdater(private val viewModel: AddressDetailViewModel) : Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.uiState = viewModel.uiState.copy(apartment = value)
    }
}
