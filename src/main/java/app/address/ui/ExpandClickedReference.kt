package app.address.ui

import analytics.ExpandSearchClicked
import ui.view.sendWithSetup
import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState.Expanded
import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState.SearchState

class ExpandClickedReference(private val viewModel: SelectAddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.tracker.sendWithSetup(ExpandSearchClicked)

        // Carry the text already entered over into the expanded sheet
        val query = when (val state = viewModel.state) {
            is SearchState.SearchContent -> state.inputText
            is SearchState.SearchError -> state.inputText
            is Expanded -> state.inputText
            // These states hold no text, so the expanded sheet opens with an empty query.
            SearchState.ChooseFromMap, SearchState.Searching -> ""
        }

        // An empty query is not written to _query, so its previous value stays.
        if (query.isNotEmpty()) {
            viewModel._query.value = query
        }

        viewModel.setState(Expanded.SuggestionsContent(query))
    }
}
