/*
 * On each trigger while the view is at least started, scans the recycler for rows at least 30
 * percent visible. For each visible row that has a favorite at that index, it records an
 * impression.
 */
package favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.impression.dispatchImpressions
import kotlinx.coroutines.flow.collectLatest

class ImpressionsCheckingCoroutine(private val fragment: FavoritesFragment) {
    suspend fun run() = with(fragment) {
        viewModel.checkImpressionsTrigger
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest {
                binding.recycler.dispatchImpressions(impressionVisibilityThresholdPercent = 30) { _, index ->
                    favoriteItems.getOrNull(index)?.let { favorite ->
                        viewModel.impressionChecker.trackFavorite(favorite, index)
                    }
                }
            }
    }
}
