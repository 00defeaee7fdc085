/*
 * Single-method contract taking an event builder and providers, so a lambda can implement it.
 */
package events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider

fun interface EventSink {

    fun dispatch(builder: AnalyticsEvent.Builder, vararg providers: AnalyticsProvider)
}
