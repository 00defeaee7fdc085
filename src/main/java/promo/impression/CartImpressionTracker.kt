package promo.impression

/**
 * A promo offer as its impression is reported: what a promo block hands to
 * [PromoImpressionTracker.onPromoImpression] once the offer has been seen. No caller reads it yet.
 */
interface CartImpressionTracker
