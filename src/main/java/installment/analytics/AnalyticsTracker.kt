package installment.analytics

/** The promo installment popup's analytics; the popup reports its page view through KEAnalytics, so no member is called yet. */
class AnalyticsTracker
