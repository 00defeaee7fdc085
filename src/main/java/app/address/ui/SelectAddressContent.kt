/*
 * Composable body of the address picker. It fills a box aligned to the top start and hands the
 * current state to BottomSheetContent. Each callback is wired to a small handler class bound to
 * the fragment or its view model.
 */
package app.address.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize
import address.picker.AddressFieldState

@Composable
fun SelectAddressContent(
    state: AddressFieldState,
    fragment: SelectAddressFragment,
) {
    Box(
        modifier = Modifier.fillMaxSize().wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        val viewModel = fragment.viewModel
        // New handler objects are made on each recomposition; each one reads the view model state
        // when it is invoked, not when it is created.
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
