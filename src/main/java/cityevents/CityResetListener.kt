package cityevents

import analytics5.AnalyticsEvent

/** Fills the event sent when the user picks another city. */
class CityResetListener(private val source: CityEventSource) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("widget_name", "CITY_ITEM")
        builder.putBoolean("is_signed_in", source.isSignedIn())
    }
}
