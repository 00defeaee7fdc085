package el0

import events.EventTarget

/**
 * The product subscription screen's analytics: the target its events go to.
 */
class AnalyticsTracker(val client: EventTarget)
