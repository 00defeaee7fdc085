/*
 * Keeps search-header rendering active while the fragment's view lifecycle is at least CREATED,
 * and restarts collection whenever the lifecycle returns to that state.
 */
package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class SearchHeaderLifecycleCollector(private val fragment: ProductListFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            SearchHeaderFlowCollector(fragment).collect()
        }
    }
}
