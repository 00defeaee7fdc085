package app.analytics.video

import events.EventTarget

/**
 * The analytics target of the product video screen.
 */
class VideoAnalytics(val tracker: EventTarget)
