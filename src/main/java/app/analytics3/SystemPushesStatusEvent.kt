/*
 * Fills an analytics event builder with only the system pushes status name.
 */
package app.analytics3

import analytics5.AnalyticsEvent

object SystemPushesStatusEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("SYSTEM_PUSHES_STATUS")
    }
}
