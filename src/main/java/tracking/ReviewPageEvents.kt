package tracking

import analytics5.AnalyticsEvent

/**
 * The items-awaiting-review page's analytics events, written as the reviews screen's page view is (the same
 * event_* fields): its view, with the page's position among the reviews screen's pages, and a tap on an item.
 */
class ScreenViewEvent(private val page: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("page_viewed")
            .addString("event_page", "order-reviews")
            .addString("event_category", "page_interactions")
            .addString("event_action", "page_viewed")
            .addInt("page", page)
    }
}

object ReviewItemClickEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("item_clicked")
            .addString("event_page", "order-reviews")
            .addString("event_category", "page_interactions")
            .addString("event_action", "item_clicked")
    }
}
