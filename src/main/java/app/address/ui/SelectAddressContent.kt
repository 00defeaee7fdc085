package app.address.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.modifier.wrapContentBounds
import uz.uzum.feature.select.address.presentation.state.SelectAddressBottomSheetState

@Composable
fun SelectAddressContent(
    state: SelectAddressBottomSheetState,
    fragment: SelectAddressFragment,
) {
    Box(
        modifier = Modifier.fillMaxSize().wrapContentBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        val viewModel = fragment.viewModel
        // New callback objects are built on each composition. Each one reads the view model state
        // when it is invoked, not when it is composed.
        BottomSheetContent(
            viewState = state,
            onRetryClick = RetryLambda(fragment),
            onExpandClicked = ExpandClickedReference(viewModel),
            onSearchTextChanged = SearchTextChangedReference(viewModel),
            onClearSearch = ClearSearchReference(viewModel),
            onSuggestionClicked = SuggestionClickedReference(viewModel),
        )
    }
}
