/*
 * Routes product list events from the view model either to the parent fragment's callback
 * interfaces or to a search bar task on the product list. Collection runs only while the view
 * lifecycle is at least CREATED: repeatOnLifecycle cancels it when the lifecycle drops below that
 * state and restarts it when the lifecycle returns.
 */
package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import search.state.SearchBarEvent as Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InitObserversCoroutine(
    private val fragment: ProductListFragment
) {
    suspend fun CoroutineScope.run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.productListEvents.collect(ActionCollector(fragment))
        }
    }

    private class ActionCollector(
        private val fragment: ProductListFragment
    ) : FlowCollector<Action> {
        override suspend fun emit(value: Action) {
            // The parent is read again for every event. If the parent lacks the matching callback
            // interface, the safe cast gives null and the event is dropped.
            val fragmentRef = fragment.parentFragment
            when (value) {
                is Action.RegulateFiltersAvailability -> {
                    (fragmentRef as? BooleanCallback)?.onBoolean(value.areFiltersAvailable)
                }
                is Action.SetupOffer -> {
                    (fragmentRef as? ProductCallback)?.onProduct(value.offerCategory)
                }
                is Action.DefaultEvent -> {
                    val rv = fragment.binding.productList
                    val layoutManager = rv.layoutManager as? GridLayoutManager
                    if (layoutManager != null) {
                        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        // Positions 0 and 1 count as the first page. A value of -1, which means no
                        // item is fully visible, does not count.
                        val isFirstPage = firstVisiblePosition <= 1 && firstVisiblePosition != -1
                        // Posting the task runs it on the RecyclerView's message queue rather than
                        // inside this collector call.
                        rv.post(SearchBarRunnable(fragment, isFirstPage))
                    }
                }
                is Action.CorrectQueryInSearchBar -> {
                    (fragmentRef as? StringCallback)?.onString(value.correctedQuery)
                }
            }
        }
    }
}
