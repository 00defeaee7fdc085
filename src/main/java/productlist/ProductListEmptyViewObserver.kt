/*
 * Shows or hides the viewed-products offer inside the empty products view, following the view
 * model's viewedProductsFlow. Collection runs only while the fragment's view is RESUMED:
 * repeatOnLifecycle cancels it on pause and starts it again on resume.
 */
package productlist

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class ProductListEmptyViewObserver(
    private val fragment: ProductListFragment
) {
    suspend fun CoroutineScope.observe() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.viewedProductsFlow.collect(OfferStateCollector(fragment))
        }
    }

    private class OfferStateCollector(
        private val fragment: ProductListFragment
    ) : FlowCollector<EmptyViewWithOffers.OffersState> {
        override suspend fun emit(value: EmptyViewWithOffers.OffersState) {
            val binding = fragment.binding
            when (value) {
                is EmptyViewWithOffers.OffersState.Shown -> {
                    // Each Shown state builds new click and impression handlers, tied to the
                    // fragment and its view model.
                    binding.emptyProductsView.showViewedProducts(
                        viewedProducts = value.offer,
                        onProductClick = ViewedProductClickHandler(fragment),
                        onProductImpression = ViewedOfferImpressionRef(fragment.viewModel),
                    )
                }
                is EmptyViewWithOffers.OffersState.Hidden -> {
                    // Hidden only hides the nested offer block. The visibility of
                    // emptyProductsView itself is left unchanged.
                    binding.emptyProductsView.binding.viewedProductsOffer.isVisible = false
                }
            }
        }
    }
}
