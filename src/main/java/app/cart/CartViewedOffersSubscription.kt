/*
 * Keeps the empty-cart view's viewed-products block in step with the view model. Each Shown state
 * renders its offer with a handler that opens the product and a viewed-offer impression logger;
 * any other state hides only this block and leaves the popular-products block alone.
 */
package app.cart

import androidx.core.view.isVisible
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class CartViewedOffersSubscription(private val fragment: CartFragment) {
    /**
     * Suspends while collecting, so it needs a coroutine.
     */
    suspend fun subscribe() {
        fragment.viewModel.viewedWithOffer.collect { offersState ->
            if (offersState is EmptyViewWithOffers.OffersState.Shown) {
                with(fragment) {
                    binding.emptyCartView.run {
                        showViewedProducts(
                            viewedProducts = offersState.offer,
                            onProductClick = ProductTapHandler(fragment = fragment),
                            onProductImpression = LogViewedOfferImpressionRef(viewModel = viewModel),
                        )
                    }
                }
            } else {
                with(fragment) { binding.emptyCartView.binding.viewedProductsOffer.isVisible = false }
            }
        }
    }
}
