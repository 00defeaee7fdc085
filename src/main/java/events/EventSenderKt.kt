/*
 * Runs the block on a new builder, then dispatches the builder itself, not a built event, to the
 * given providers.
 */
package events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider

fun EventSink.sendEvent(
    vararg providers: AnalyticsProvider,
    setup: AnalyticsEvent.Builder.() -> Unit
) {
    val builder = AnalyticsEvent.Builder()
    builder.setup()
    dispatch(builder, *providers)
}
