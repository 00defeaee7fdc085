package app.address.ui

import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState.Expanded

class ClearSearchReference(private val viewModel: SelectAddressViewModel) : () -> Unit {
    override fun invoke() {
        val viewState = viewModel.state
        // Clearing acts only in the expanded sheet and sets the state text to empty.
        if (viewState is Expanded) {
            viewModel.setState(Expanded.SuggestionsContent(inputText = ""))
        }
    }
}
