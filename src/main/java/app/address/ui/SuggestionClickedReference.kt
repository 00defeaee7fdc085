/*
 * Handles a tap on an address suggestion. A suggestion marked isFromMap logs an event and starts a
 * coverage check for its address. Any other suggestion becomes the new search text and query.
 */
package app.address.ui

import analytics.MapSuggestionClicked
import androidx.lifecycle.viewModelScope
import events.sendWithSetup
import kotlinx.coroutines.launch
import app.shimmer2.resOf
import uz.uzum.app.R
import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion
import address.picker.AddressFieldState.AddressFieldViewState

class SuggestionClickedReference(private val viewModel: SelectAddressViewModel) : (AddressSuggestion) -> Unit {
    override fun invoke(addressSuggestion: AddressSuggestion) {
        if(addressSuggestion.isFromMap) {
            // A complete address: check whether delivery covers it
            viewModel.analytics.tracker.sendWithSetup(MapSuggestionClicked)
            // Launched in viewModelScope, so the check continues after the click returns and is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.checkLocationCoverageByAddress(addressSuggestion.address)
            }
        } else {
            // A partial address: put it into the search field and keep suggesting
            val viewState = viewModel.state as AddressFieldViewState
            val regularPrompt = resOf(R.string.region_street_home)
            val suggestionsList = viewState.suggestions
            val query = addressSuggestion.inputText
            // The new state keeps the current variant, Content or Error, and its suggestion list,
            // but takes the tapped text and the region_street_home prompt.
            val state = when (viewState) {
                is AddressFieldViewState.Content -> AddressFieldViewState.Content(
                    query,
                    regularPrompt,
                    suggestionsList
                )
                is AddressFieldViewState.Error -> AddressFieldViewState.Error(
                    query,
                    regularPrompt,
                    suggestionsList
                )
            }
            viewModel.state = state
            viewModel._query.value = query
        }
    }
}
