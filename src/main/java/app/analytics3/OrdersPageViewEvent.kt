/*
 * Fills a page view event for the orders page; widgetAll true gives widget_name ALL, false gives
 * ACTIVE.
 */
package app.analytics3

import analytics5.AnalyticsEvent

internal class OrdersPageViewEvent(private val widgetAll: Boolean) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PAGE_VIEW")
        builder.putString("page_type", "ORDERS")
        builder.putString("widget_name", if (widgetAll) "ALL" else "ACTIVE")
    }
}
