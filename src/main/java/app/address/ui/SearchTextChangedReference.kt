/*
 * Typing updates both the shown text and _query, but only in an address-field state; in any other
 * state the text is ignored.
 */
package app.address.ui

import address.picker.AddressFieldState.AddressFieldViewState

class SearchTextChangedReference(private val viewModel: SelectAddressViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        val viewState = viewModel.state
        if (viewState is AddressFieldViewState) {
            viewModel.state = AddressFieldViewState.Content(text)
            viewModel._query.value = text
        }
    }
}
