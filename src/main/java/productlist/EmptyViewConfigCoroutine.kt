package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.mivevik.ui.components.emptyscreen.EmptyScreenType

internal class EmptyViewConfigCoroutine(
    private val fragment: ProductListFragment,
) {
    suspend fun run() {
        // Collects only while RESUMED. It is cancelled on pause and restarted on resume.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Only the FILTERS screen gets a reset-filters action; every other type gets null.
            fragment.viewModel.searchTypeFlow
                .collect { searchType ->
                    fragment.binding.emptyView.setEmptyScreen(
                        state = searchType,
                        emptyStateAction = searchType.takeIf { it == EmptyScreenType.FILTERS }?.let { ResetFiltersAction(fragment) },
                    )
                }
        }
    }
}
