package analytics

import events.EventTarget

/**
 * The analytics target of the review screens (the sorting sheet's events go to its tracker).
 */
class ReviewsAnalytics(val tracker: EventTarget)
