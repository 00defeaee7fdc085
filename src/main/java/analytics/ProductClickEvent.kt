package analytics

import analytics5.AnalyticsEvent

public class ProductClickEvent(private val productId: Int) : Function1<AnalyticsEvent.Builder, Unit> {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        with (builder) {
            name = AnalyticsDependencies.EventName.ButtonClicked.value
            putString("page_type", AnalyticsDependencies.PageType2.Product.value)
            putString("widget_name", AnalyticsDependencies.WidgetName.Hinter.value)
            // putInt takes the value before the key, the reverse of putString above.
            putInt(productId, "product_id")
        }
    }
}
