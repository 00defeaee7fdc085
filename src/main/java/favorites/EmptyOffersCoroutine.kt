/*
 * Mirrors the view model's viewed-products offer state onto the empty favorites view. A Shown
 * state fills the viewed-products block with open-card and impression callbacks, and a Hidden
 * state hides that block.
 */
package favorites

import android.view.View
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class EmptyOffersCoroutine(private val fragment: FavoritesFragment) {
    /**
     * It returns Nothing, so the collection ends only by cancellation or an exception.
     */
    suspend fun run(): Nothing = with(fragment) {
        viewModel.viewedProducts.collect { state ->
            when (state) {
                is EmptyViewWithOffers.OffersState.Shown -> {
                    binding.emptyFavoritesView.showViewedProducts(
                        state.offer,
                        { product, _ -> FavoritesFragment.openProductCard(fragment, product) },
                        ImpressionLogFunction(viewModel)
                    )
                }
                is EmptyViewWithOffers.OffersState.Hidden -> {
                    binding.emptyFavoritesView.binding.viewedProductsOffer.visibility = View.GONE
                }
            }
        }
    }
}
