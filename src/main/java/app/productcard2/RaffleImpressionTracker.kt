/*
 * Reports the product page's raffle promo impression at most once per analytics object, guarded by
 * its tracked flag.
 */
package app.productcard2

import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType

class RaffleImpressionTracker(
    private val fragment: ProductCardFragment
) : Function0<Unit> {
    override fun invoke() {
        val analytics = fragment.analytics
        if (!analytics.tracked) {
            // The flag is set before reporting, so a repeated invoke skips the event.
            analytics.tracked = true
            fragment.analytics.reportRaffleEvent(
                eventType = EventTypes.RAFFLE_PROMO_IMPRESSION,
                raffleAdId = "PDP_GET_TICKETS",
                pageType = PageType.PRODUCT
            )
        }
    }
}
