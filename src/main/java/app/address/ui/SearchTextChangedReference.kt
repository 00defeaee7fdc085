package app.address.ui

import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState.Expanded

class SearchTextChangedReference(private val viewModel: SelectAddressViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        val viewState = viewModel.state
        // Text changes count only while the sheet is expanded. Otherwise neither the state nor the
        // query changes.
        if (viewState is Expanded) {
            viewModel.setState(Expanded.SuggestionsContent(text))
            viewModel._query.value = text
        }
    }
}
