/*
 * Fills an analytics event builder for a button click and adds the product list type's name under
 * page_type.
 */
package ps0

import cd.AnalyticsHelper
import analytics5.AnalyticsEvent

class ButtonClickTracker(private val config: ProductListConfig) : Function1<AnalyticsEvent.Builder, Unit> {

    override fun invoke(event: AnalyticsEvent.Builder) {
        var buttonName = "BUTTON_CLICKED"
        val paramKey = "widget_name"
        var buttonText = "INITIAL_QUERY"
        AnalyticsHelper.putEvent(event, "\$this\$sendEvent", buttonName, paramKey, buttonText)
        buttonName = "page_type"
        // Sends the enum constant's name, so renaming a constant changes the reported value.
        buttonText = config.productListType.name
        event.putString(buttonName, buttonText)
    }
}
