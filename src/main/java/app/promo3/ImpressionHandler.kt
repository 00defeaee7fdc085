package app.promo3

import android.view.View
import promo.impression.PromoImpressionTracker

/**
 * A (view, index) function that holds the impression tracker and its block view.
 */
internal class ImpressionHandler(
    private val promoParameters: PromoImpressionTracker,
    private val promoBlockView: PromoBlockView
) : Function2<View, Int, Unit> {
    override fun invoke(view: View, index: Int) {
        // No impression is reported for this block.
    }
}
