package util

import analytics5.AnalyticsEvent
import events.EventTarget
import events.sendWithSetup

/** Sends the event that [setup] fills through [target]. */
fun trackEvent(target: EventTarget, setup: (AnalyticsEvent.Builder) -> Unit) = target.sendWithSetup(setup)
