/*
 * Restarts favorites collection each time the fragment's view lifecycle reaches CREATED, and
 * cancels it when the lifecycle drops below that state.
 */
package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class FavoritesLifecycleCollector(private val fragment: ProductListFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            FavoritesFlowCollector(fragment).collect()
        }
    }
}
