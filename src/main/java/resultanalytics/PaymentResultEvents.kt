package resultanalytics

import analytics5.AnalyticsEvent

/** The payment result's promotions were closed. */
object SheetClosed : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(event: AnalyticsEvent.Builder) {
        event.setName("BUTTON_CLICKED")
        event.putString("page_type", "ORDER_SUCCESS")
        event.putString("widget_name", "PROMOTIONS_CLOSE")
    }
}

/** A promotion under the payment result was tapped. */
object PromotionClicked : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(event: AnalyticsEvent.Builder) {
        event.setName("BUTTON_CLICKED")
        event.putString("page_type", "ORDER_SUCCESS")
        event.putString("widget_name", "PROMOTION")
    }
}
