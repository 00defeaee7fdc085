/*
 * Shows the similar-products carousel by collecting the view model's similarProducts flow while
 * the fragment is at least CREATED. On each non-empty list it builds a new adapter and layout
 * manager and swaps the spacing decoration. It also starts impression tracking on the recycler.
 * Because collectLatest is used, a newer list cancels the work still running for the previous one.
 */
package app.productcard2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.cards.SmallItemCardAdapter2
import app.checkout.HorizontalSpacingDecoration
import app.impression.observeImpressionsOnScroll
import com.caltetix.android.adapters.PreCachingLayoutManager
import kotlinx.coroutines.flow.collectLatest
import uz.uzum.app.R

class SimilarProductsCollector(
    private val fragment: ProductCardFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.similarProducts
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .collectLatest { value ->
                System.out.println("Latest items $value")
                val list = value
                // A null or empty list leaves the layout as it is, so a section that is already
                // visible is not hidden.
                if (!list.isNullOrEmpty()) {
                    fragment.binding.similarLayout.visibility = View.VISIBLE
                    val items = list.toMutableList()
                    // The listener must be set up before this step, because the adapter takes
                    // similarItemsListener with a non-null assertion.
                    fragment.initSimilarItemsListener()
                    fragment.offerAdapter = SmallItemCardAdapter2(
                        fragment.similarItemsListener!!,
                        items,
                        fragment.viewModel.isCompact
                    )
                    // In non-compact mode the layout manager gets 2 and reverse layout; in compact
                    // mode it gets 1 and normal order.
                    val reverseLayout = !fragment.viewModel.isCompact
                    val preCachingLayoutManager = PreCachingLayoutManager(
                        fragment.requireContext(),
                        if (reverseLayout) 2 else 1,
                        reverseLayout
                    )
                    val customersAlsoViewedRecycler = fragment.binding.similarRecycler
                    customersAlsoViewedRecycler.layoutManager = preCachingLayoutManager
                    customersAlsoViewedRecycler.adapter = fragment.offerAdapter
                    val decoration = HorizontalSpacingDecoration(
                        customersAlsoViewedRecycler.resources.getDimension(R.dimen.default_padding2).toInt()
                    )
                    // Old spacing decorations are removed so that padding does not stack up with
                    // each new list. The loop goes from the last index down, so removing an entry
                    // does not shift the indices still to be checked.
                    for (i in customersAlsoViewedRecycler.itemDecorationCount - 1 downTo 0) {
                        if (customersAlsoViewedRecycler.getItemDecorationAt(i) is HorizontalSpacingDecoration) {
                            customersAlsoViewedRecycler.removeItemDecorationAt(i)
                        }
                    }
                    customersAlsoViewedRecycler.addItemDecoration(decoration)
                    // Impression tracking is attached again on every non-empty list.
                    observeImpressionsOnScroll(
                        customersAlsoViewedRecycler,
                        ItemClickHandler(fragment)
                    )
                }
            }
    }
}
