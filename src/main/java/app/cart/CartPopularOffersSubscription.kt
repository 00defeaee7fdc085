/*
 * Keeps the empty-cart view's popular-products block in step with the view model. Each Shown state
 * renders its offer with a handler that opens the product and a popular-offer impression logger;
 * any other state hides the block.
 */
package app.cart

import androidx.core.view.isVisible
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class CartPopularOffersSubscription(private val fragment: CartFragment) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun subscribe() {
        fragment.viewModel.popularOfferShown.collect { offersState ->
            if (offersState is EmptyViewWithOffers.OffersState.Shown) {
                with(fragment) {
                    binding.emptyCartView.run {
                        showPopularProducts(
                            offersState.offer,
                            ProductClickHandler(fragment),
                            PopularOfferImpressionReference(viewModel = viewModel),
                        )
                    }
                }
            } else {
                with(fragment) { binding.emptyCartView.binding.popularProductsOffer.isVisible = false }
            }
        }
    }
}
