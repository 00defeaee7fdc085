package events

import analytics5.AnalyticsEvent

/** Builds an event with the given setup and hands it to this target, as [sendWithSetup] does. */
fun EventTarget.dispatch(setup: (AnalyticsEvent.Builder) -> Unit) = sendWithSetup(setup)
