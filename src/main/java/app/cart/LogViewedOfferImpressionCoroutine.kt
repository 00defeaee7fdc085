/*
 * Logs a viewed-offer impression for the given position. It takes the first value of
 * viewedWithOffer and finds a product only if that state is Shown.
 */
package app.cart

import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.flow.first
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

class LogViewedOfferImpressionCoroutine(private val viewModel: CartViewModel, private val position: Int) {
    suspend fun run() {
        viewModel.viewedWithOffer.first().let { state ->
            when(state) {
                is EmptyViewWithOffers.OffersState.Shown -> state.getProduct(position)
                else -> null // do nothing otherwise
            }
        }?.apply {
            // If no product was found or throttler is null, this call does not run and nothing is
            // logged.
            viewModel.analyticsEvents.throttler?.trackViewedImpression(this, position, PageType.CART)
        }
    }
}
