package cityevents

import analytics5.AnalyticsEvent

/** Fills the page-view event sent when the city screen opens. */
class CitySetupListener(private val source: CityEventSource) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PAGE_VIEW")
        builder.putString("page_type", "CITY_SELECTION")
        builder.putBoolean("is_signed_in", source.isSignedIn())
    }
}
