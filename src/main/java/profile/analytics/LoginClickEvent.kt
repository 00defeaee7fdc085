/*
 * Stateless function object that fills any AnalyticsEvent builder with the name BUTTON_CLICKED
 * plus fixed page type and widget name strings.
 */
package profile.analytics

import analytics5.AnalyticsEvent
import com.telsatro.keanalytics.data_classes.PageType

object LoginClickEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("page_type", PageType.PROFILE_PAGE_NOT_AUTHORIZED.value)
        builder.putString("widget_name", "LOGIN")
    }
}
