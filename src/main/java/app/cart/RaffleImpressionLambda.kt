/*
 * Reports the cart raffle promo impression at most once, guarded by the tracked flag held in the
 * fragment's preferences value.
 */
package app.cart

import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType

class RaffleImpressionLambda(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.preferences.value) {
            if (!tracked) {
                // The flag is set before reporting, so later calls skip the report even if this
                // one throws.
                tracked = true
                reportRaffleEvent(EventTypes.RAFFLE_PROMO_IMPRESSION, "CART_GET_TICKETS", PageType.CART)
            }
        }
    }
}
