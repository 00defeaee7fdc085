/*
 * Fills an analytics event builder with a page view for the feedback page.
 */
package app.analytics3

import analytics5.AnalyticsEvent

object FeedbackPageViewEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PAGE_VIEW")
        builder.putString("page_type", "FEEDBACK")
    }
}
