/*
 * Feeds the view model's deal states into the fragment's view. Collection runs while the view
 * lifecycle is at least CREATED. Each state goes to a new handler, which either hides a view or
 * submits the deals to the products view model.
 */
package app.category.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class DealsEventsCollector(
    private val fragment: CategoryTitledFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            DealsFlowCollector(fragment)()
        }
    }
    
    internal class DealsFlowCollector(
        private val fragment: CategoryTitledFragment
    ) {
        suspend operator fun invoke() {
            // dealsEvents replays its last state, so a restarted collection redraws it at once.
            fragment.categoryViewModel.dealsEvents.collectLatest { state ->
                DealsStateHandler(fragment)(state)
            }
        }
        
        internal class DealsStateHandler(
            private val fragment: CategoryTitledFragment
        ) {
            operator fun invoke(state: OfferDealsState) {
                when (state) {
                    OfferDealsState.LoadingState -> {
                        // Loading only hides this view; the product list keeps the deals it last
                        // got.
                        fragment.binding.talnoTiaView.visibility = View.GONE
                    }
                    
                    is OfferDealsState.Shown -> {
                        fragment.productsViewModel.submitList(state.deals)
                    }
                }
            }
        }
    }
}
