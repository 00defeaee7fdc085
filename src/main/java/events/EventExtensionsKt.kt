/*
 * Builds an analytics event from a builder block; sendWithSetup hands it to onSelected,
 * sendWithBuilder to onAction.
 */
@file:JvmName("EventExtensionsKt")

package events

import analytics5.AnalyticsEvent

fun EventTarget.sendWithSetup(setup: AnalyticsEvent.Builder.() -> Unit) {
    val event = AnalyticsEvent.Builder()
    event.setup()
    onSelected(event)
}

fun EventTarget.sendWithBuilder(setup: AnalyticsEvent.Builder.() -> Unit) {
    val event = AnalyticsEvent.Builder()
    event.setup()
    onAction(event)
}
