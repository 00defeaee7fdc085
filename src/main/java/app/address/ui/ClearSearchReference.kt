/*
 * Clears the search text, but only while the sheet is in an address-field state; any other state
 * is left unchanged.
 */
package app.address.ui

import address.picker.AddressFieldState.AddressFieldViewState

class ClearSearchReference(private val viewModel: SelectAddressViewModel) : () -> Unit {
    override fun invoke() {
        val viewState = viewModel.state
        if (viewState is AddressFieldViewState) {
            viewModel.state = AddressFieldViewState.Content(inputText = "")
        }
    }
}
