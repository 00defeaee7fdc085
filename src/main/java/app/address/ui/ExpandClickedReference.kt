/*
 * Handles the expand-search click. It logs an analytics event, then switches to an address-field
 * Content state that keeps any text typed so far.
 */
package app.address.ui

import analytics.ExpandSearchClicked
import events.sendWithSetup
import address.picker.AddressFieldState.AddressFieldViewState
import address.picker.AddressFieldState.SearchState

class ExpandClickedReference(private val viewModel: SelectAddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.tracker.sendWithSetup(ExpandSearchClicked)

        // Carry the text already entered over into the expanded sheet
        val query = when (val state = viewModel.state) {
            is SearchState.Content -> state.inputText
            is SearchState.SearchError -> state.inputText
            is AddressFieldViewState -> state.inputText
            SearchState.ChooseFromMap, SearchState.Searching -> ""
        }

        // An empty query never overwrites _query, so expanding from the map or from Searching
        // leaves the previous query in place.
        if (query.isNotEmpty()) {
            viewModel._query.value = query
        }

        viewModel.state = AddressFieldViewState.Content(query)
    }
}
