/*
 * While the fragment's view is resumed, collects the view model's search type and shows the
 * matching empty screen in the product list's empty view.
 */
package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.emptystate.EmptyState as EmptyScreenType

internal class EmptyViewConfigCoroutine(
    private val fragment: ProductListFragment,
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Only the FILTERS type gets a retry action, which resets filters; other types get
            // null.
            fragment.viewModel.searchTypeFlow
                .collect { searchType ->
                    fragment.binding.emptyProductsView.setEmptyScreen(
                        emptyScreenType = searchType,
                        onRetry = searchType.takeIf { it == EmptyScreenType.FILTERS }?.let { ResetFiltersAction(fragment) },
                    )
                }
        }
    }
}
