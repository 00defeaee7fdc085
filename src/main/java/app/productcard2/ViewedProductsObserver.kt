/*
 * Fills the product card's viewed-products block from each list the view model emits on
 * actionRequests.
 */
package app.productcard2

import androidx.core.view.isVisible
import app.model2.LookedData
import kotlinx.coroutines.flow.FlowCollector

internal object ViewedProductsObserver {

    suspend fun ProductCardFragment.setupObservingViewedProducts() {
        viewModel.actionRequests.collect(ViewedProductsCollector(this))
    }

    private class ViewedProductsCollector(
        private val fragment: ProductCardFragment
    ) : FlowCollector<List<LookedData>> {

        override suspend fun emit(value: List<LookedData>) {
            // An empty list returns early, so the block keeps its previous products and
            // visibility.
            if (value.isEmpty()) return

            with(fragment) {
                // The cart controller is ensured first, since the click handler set below routes
                // clicks through it.
                ensureCartController()
                viewedProductsState.products = value
                viewedProductsState.notifyDataSetChanged()
                viewedProductsState.onProductClick =
                    ViewedProductClickHandler(fragment = this)
                binding.viewedProductsOffer.isVisible = true
            }
        }
    }
}
