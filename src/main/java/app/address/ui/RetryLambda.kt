package app.address.ui

import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState.SearchState

/**
 * Retry resets the sheet to map choice and then recentres on the current location.
 */
class RetryLambda(private val fragment: SelectAddressFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.setState(SearchState.ChooseFromMap)
        fragment.moveToCurrentLocation()
    }
}
