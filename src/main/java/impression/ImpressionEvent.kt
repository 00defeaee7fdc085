package impression

/**
 * An impression to check against a list's visible items, as [promo.impression.PromoImpressionTracker]
 * takes it with the list. No caller reads it yet.
 */
interface ImpressionEvent
