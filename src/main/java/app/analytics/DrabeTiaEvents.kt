package app.analytics

import analytics5.AnalyticsEvent

/**
 * The main screen's "review your purchases" sheet was shown.
 */
object DrabeTiaShownEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("WIDGET_VIEW")
            .addString("widget_space_name", "MAIN")
            .addString("widget_name", "REVIEW_YOUR_PURCHASES")
    }
}

/**
 * A purchase in the "review your purchases" sheet was tapped to leave a review.
 */
object DrabeTiaItemClickedEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("WIDGET_CLICKED")
            .addString("widget_space_name", "MAIN")
            .addString("widget_name", "REVIEW_YOUR_PURCHASES")
    }
}
