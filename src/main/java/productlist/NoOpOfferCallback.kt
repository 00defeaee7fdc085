/*
 * An offer callback that ignores the cart impression tracker it receives.
 */
package productlist

import promo.impression.CartImpressionTracker

internal object NoOpOfferCallback : (CartImpressionTracker) -> Unit {
    override fun invoke(tracker: CartImpressionTracker) = Unit
}
