/*
 * Mirrors the popular-products offer state onto the empty view. A Shown state fills the popular
 * block, and a Hidden state hides it.
 */
package favorites

import android.view.View
import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class PopularOffersCoroutine(private val fragment: FavoritesFragment) {
    suspend fun run(): Nothing = with(fragment) {
        viewModel.popularProducts.collect { state ->
            when (state) {
                is EmptyViewWithOffers.OffersState.Shown -> {
                    binding.emptyFavoritesView.showPopularProducts(
                        state.offer,
                        { product, _ -> FavoritesFragment.openProductCard(fragment, product) },
                        { index ->
                            (viewModel.popularProductsChannel.replayCache.getOrNull(0) as? EmptyViewWithOffers.OffersState.Shown)?.getProduct(index)?.let { productData ->
                                viewModel.impressionChecker.throttler.trackRecommendationImpression(productData, index, PageType.FAVORITES)
                            }
                        }
                    )
                }
                is EmptyViewWithOffers.OffersState.Hidden -> {
                    binding.emptyFavoritesView.binding.popularProductsOffer.visibility = View.GONE
                }
            }
        }
    }
}
