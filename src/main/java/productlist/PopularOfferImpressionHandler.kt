/*
 * Given a list position, looks up the product in the latest popular-products state and records a
 * recommendation impression for it through the view model's impression tracker.
 */
package productlist

import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class PopularOfferImpressionHandler(
    private val viewModel: ProductListViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Returns silently when nothing has been replayed, when the state is not Shown, or when
        // getProduct yields null for that position.
        val product = (viewModel.popularProductsEvents.replayCache.getOrNull(0)
            as? EmptyViewWithOffers.OffersState.Shown)?.getProduct(position)
            ?: return

        with(viewModel.analyticsParams) {
            impressionThrottler.trackRecommendationImpression(
                product,
                position,
                PageType.getPageType(productListType)
            )
        }
    }
}
