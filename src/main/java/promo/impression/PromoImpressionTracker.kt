/*
 * Groups three callbacks: promo info clicks, promo impressions and impression-event checks against
 * a RecyclerView.
 */
package promo.impression

import androidx.recyclerview.widget.RecyclerView
import impression.ImpressionEvent

class PromoImpressionTracker(
    val onPromoInfoClick: () -> Unit,
    val onPromoImpression: (CartImpressionTracker) -> Unit,
    val checkImpressionEvent: (RecyclerView, ImpressionEvent) -> Unit,
)
