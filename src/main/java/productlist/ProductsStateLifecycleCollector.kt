/*
 * Keeps content-state rendering running while the fragment's view lifecycle is at least CREATED,
 * and starts a fresh collector each time the lifecycle re-enters that state.
 */
package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ProductsStateLifecycleCollector(
    private val fragment: ProductListFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ProductsStateFlowCollector(fragment).collect()
        }
    }
}
