/*
 * Reports a viewed-products offer impression for an adapter position, using the first replayed
 * offers state and a page type taken from the list type.
 */
package productlist

import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

internal class ViewedOfferImpressionRef(
    private val viewModel: ProductListViewModel,
) : (Int) -> Unit {
    override fun invoke(adapterPosition: Int) {
        // Nothing is tracked when the cache is empty, the state is not Shown, or getProduct
        // returns null.
        val state = viewModel.viewedProductsEvents.replayCache.getOrNull(0)
        (state as? EmptyViewWithOffers.OffersState.Shown)
            ?.getProduct(adapterPosition)
            ?.let { product ->
                val type =
                    PageType.getPageType(viewModel.analyticsParams.productListType)
                viewModel.analyticsParams.impressionThrottler.trackViewedImpression(
                    product,
                    adapterPosition,
                    type,
                )
            }
    }
}
