/*
 * Wires impression tracking on the product list recycler. Attach-state impressions go to a product
 * click handler and scroll impressions to a long click handler, and both are re-checked whenever
 * the view model's clear events emit.
 */
package productlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.impression.RecyclerAttachImpressionListener
import app.impression.observeImpressionsOnScroll
import ru.mivevik.feature.products.lists.presentation.view.ProductListRecyclerView

internal class RecyclerSetupCoroutine(
    private val fragment: ProductListFragment,
) {
    /**
     * Each clearEvents emission replaces the product list's attach impression tracking; the scroll
     * tracking is registered once per list view. Collection runs only while the view lifecycle is
     * at least STARTED.
     */
    suspend fun run() {
        // Both locals live for the whole collection, so they carry the previous listener and list
        // across emissions.
        var attachListener: RecyclerAttachImpressionListener? = null
        var observedList: ProductListRecyclerView? = null
        fragment.viewModel.clearEvents
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            )
            .collect {
                val recyclerView: RecyclerView = fragment.binding.productList
                // Removing the old listener first keeps only one of these listeners registered;
                // without it each emission would add another.
                attachListener?.let { recyclerView.removeOnChildAttachStateChangeListener(it) }
                val listener = RecyclerAttachImpressionListener(
                    recyclerView = recyclerView,
                    impressionEvent = ProductClickHandler(fragment),
                )
                attachListener = listener
                recyclerView.addOnChildAttachStateChangeListener(listener)
                val productList: ProductListRecyclerView = fragment.binding.productList
                // This is an identity check: a new view instance gets scroll observation, while
                // the same view is never observed twice.
                if (observedList !== productList) {
                    observedList = productList
                    productList.observeImpressionsOnScroll(
                        ProductLongClickHandler(fragment),
                    )
                }
            }
    }
}
