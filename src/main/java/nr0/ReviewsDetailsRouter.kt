package nr0

import events.EventTarget

/**
 * The analytics target the review screens send their events to (the photo viewer's review taps).
 */
class ReviewsDetailsRouter(val router: EventTarget)
