/*
 * While the fragment's view is resumed, collects the view model's popular products state and
 * either fills the empty view's popular offer block or hides it.
 */
package productlist

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

internal class PopularOfferConfigCoroutine(
    private val fragment: ProductListFragment,
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Shown wires product clicks and impressions to their handlers; Hidden sets the block
            // to GONE rather than INVISIBLE, so it takes no layout space.
            fragment.viewModel.popularProductsFlow
                .collect { offersState ->
                    when (offersState) {
                        is EmptyViewWithOffers.OffersState.Shown -> {
                            // New handlers are built for each Shown emission.
                            fragment.binding.emptyProductsView.showPopularProducts(
                                offer = offersState.offer,
                                onProductClick = RecommendationImpressionHandler(fragment),
                                onProductImpression = PopularOfferImpressionHandler(fragment.viewModel),
                            )
                        }
                        is EmptyViewWithOffers.OffersState.Hidden ->
                            fragment.binding.emptyProductsView.binding.popularProductsOffer
                                .visibility = View.GONE
                    }
                }
        }
    }
}
