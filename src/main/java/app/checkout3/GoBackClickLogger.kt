/*
 * Fills an analytics event builder as a button click on the go-back widget of the checkout page.
 */
package app.checkout3

import analytics5.AnalyticsEvent

internal object GoBackClickLogger : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(
        builder: AnalyticsEvent.Builder,
    ) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("page_type", "CHECKOUT")
        builder.putString("widget_name", "GO_BACK")
    }
}
