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
     * Each clearEvents emission registers impression tracking on the product list again;
     * collection runs only while the view lifecycle is at least STARTED.
     */
    suspend fun run() {
        fragment.viewModel.clearEvents
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            )
            .collect {
                // The same binding view serves as a plain RecyclerView here and as a
                // ProductListRecyclerView below.
                val recyclerView: RecyclerView = fragment.binding.productList
                recyclerView.addOnChildAttachStateChangeListener(
                    RecyclerAttachImpressionListener(
                        recyclerView = recyclerView,
                        impressionEvent = ProductClickHandler(fragment),
                    ),
                )
                val productList: ProductListRecyclerView = fragment.binding.productList
                productList.observeImpressionsOnScroll(
                    ProductLongClickHandler(fragment),
                )
            }
    }
}
