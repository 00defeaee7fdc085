/*
 * Fills an analytics event builder for the give-feedback action on the orders page.
 */
package app.analytics3

import analytics5.AnalyticsEvent

object GiveFeedbackEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("GIVE_FEEDBACK")
        builder.putString("page_type", "ORDERS")
    }
}
