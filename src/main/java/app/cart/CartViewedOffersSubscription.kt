package app.cart

import androidx.core.view.isVisible
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class CartViewedOffersSubscription(private val fragment: CartFragment) {
    suspend fun subscribe() {
        // Every emitted state is handled; only Shown carries offers, so the product list is
        // rebuilt on each Shown emission.
        fragment.viewModel.viewedProductsOfferStateFlow.collect { offersState ->
            if (offersState is EmptyViewWithOffers.OfferState.Shown) {
                with(fragment) {
                    binding.emptyView.run {
                        showViewedProducts(
                            offers = offersState.offer,
                            onItemClick = ProductTapHandler(fragment = fragment),
                            updateImpression = LogViewedOfferImpressionRef(viewModel = viewModel),
                        )
                    }
                }
            } else {
                // Any other state hides only the viewed-products block and leaves the rest of the
                // empty view as it is.
                with(fragment) { binding.emptyView.binding.viewedProductsOffer.isVisible = false }
            }
        }
    }
}
