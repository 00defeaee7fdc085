package app.widget.login

import analytics5.AnalyticsEvent

/**
 * Fills a builder for the login click on the streams page, for the tab (TRENDS or LIVE) it came from.
 */
class LoginClickEvent(private val tabName: String) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("widget_name", "LOGIN")
        builder.putString("tab_name", tabName)
    }
}
