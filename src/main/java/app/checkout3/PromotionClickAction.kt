/*
 * Opens a promotion's link through the fragment's web link opener and reports a raffle promo click
 * for the checkout page; a promotion without a link is ignored and reports nothing.
 */
package app.checkout3

import app.raffle.RaffleAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.feature.payment.methods.data.model.response.Promotion

internal class PromotionClickAction(
    private val viewModel: CheckoutFragment,
) : (Promotion) -> Unit {

    override fun invoke(promotion: Promotion) {
        promotion.link?.let { link ->
            viewModel.webLinkOpener
                .open(viewModel.requireContext(), link)
            RaffleAnalytics.reportRaffleEvent(EventTypes.RAFFLE_PROMO_CLICK, "WHAT_IS_BIG_RAFFLE", PageType.CHECKOUT)
        }
    }
}
