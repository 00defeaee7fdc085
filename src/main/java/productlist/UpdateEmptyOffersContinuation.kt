/*
 * Reads the first replayed popular-products state. It refetches viewed products whenever a state
 * exists, and it also refetches popular products when that state is Hidden.
 */
package productlist

import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

suspend fun UpdateEmptyOffersContinuation(viewModel: ProductListViewModel) {
    val viewedState: EmptyViewWithOffers.OffersState? =
        viewModel.popularProductsEvents.replayCache.getOrNull(0) as EmptyViewWithOffers.OffersState?
    if (viewedState != null) {
        viewModel.fetchViewedProducts()
    }

    // A Hidden state is non-null, so in that case both fetches run, viewed products first.
    val isHidden: Boolean =
        viewModel.popularProductsEvents.replayCache.getOrNull(0) is EmptyViewWithOffers.OffersState.Hidden
    if (isHidden) {
        viewModel.fetchPopularProducts()
    }
}
