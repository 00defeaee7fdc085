package analytics

import analytics5.AnalyticsEvent

public class ProductClickEvent(private val productId: Int) : Function1<AnalyticsEvent.Builder, Unit> {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        with (builder) {
            name = AnalyticsDependencies.EventName.ButtonClicked.value
            string("page_type", AnalyticsDependencies.PageType2.Product.value)
            string("widget_name", AnalyticsDependencies.WidgetName.Hinter.value)
            // int takes the value before the key, the reverse of string above.
            int(productId, "product_id")
        }
    }
}
