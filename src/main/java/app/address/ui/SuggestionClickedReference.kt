package app.address.ui

import analytics.MapSuggestionClicked
import androidx.lifecycle.viewModelScope
import ui.view.sendWithSetup
import kotlinx.coroutines.launch
import uitext.resOf
import uz.uzum.app.R
import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion
import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState.Expanded

class SuggestionClickedReference(private val viewModel: SelectAddressViewModel) : (AddressSuggestion) -> Unit {
    override fun invoke(addressSuggestion: AddressSuggestion) {
        if(addressSuggestion.isFromMap) {
            // A complete address: check whether delivery covers it
            viewModel.analytics.tracker.sendWithSetup(MapSuggestionClicked)
            // The coverage check runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch {
                CheckLocationCoverageByAddressAction(
                    viewModel,
                    addressSuggestion.address
                ).run()
            }
        } else {
            // A partial address: put it into the search field and keep suggesting
            val viewState = viewModel.state as Expanded
            val regularPrompt = R.string.region_street_home.resOf()
            val suggestionsList = viewState.suggestions
            val query = addressSuggestion.inputText
            // The content kind and the current suggestion list are kept. Only the text and the
            // prompt change.
            val state = when (viewState) {
                is Expanded.SuggestionsContent -> Expanded.SuggestionsContent(
                    query,
                    regularPrompt,
                    suggestionsList
                )
                is Expanded.ErrorContent -> Expanded.ErrorContent(
                    query,
                    regularPrompt,
                    suggestionsList
                )
            }
            viewModel.setState(state)
            // The state is set first, then the suggestion text becomes the query.
            viewModel._query.value = query
        }
    }
}
