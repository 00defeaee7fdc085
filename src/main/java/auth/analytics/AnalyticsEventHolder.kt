/*
 * Holds one EventTarget, exposed read-only as analyticsEvent.
 */
package auth.analytics

import events.EventTarget

class AnalyticsEventHolder(val analyticsEvent: EventTarget)
