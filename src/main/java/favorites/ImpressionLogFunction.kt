/*
 * Given a list position, reports an impression for the product at that index as viewed on the
 * FAVORITES page, reading the first replayed viewed-products state.
 */
package favorites

import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class ImpressionLogFunction(private val viewModel: FavoritesViewModel) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        (viewModel.viewedProductsChannel.replayCache.getOrNull(0) as? EmptyViewWithOffers.OffersState.Shown)
            ?.getProduct(index)?.let {
                viewModel.impressionChecker.throttler.trackViewedImpression(
                    it,
                    index,
                    PageType.FAVORITES
                )
            }
    }
}
