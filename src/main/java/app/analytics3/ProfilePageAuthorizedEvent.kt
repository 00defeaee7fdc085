/*
 * Fills an analytics event builder with a page view for the authorized profile page.
 */
package app.analytics3

import analytics5.AnalyticsEvent

object ProfilePageAuthorizedEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PAGE_VIEW")
        builder.putString("page_type", "PROFILE_PAGE_AUTHORIZED")
    }
}
