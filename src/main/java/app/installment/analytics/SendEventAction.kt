package app.installment.analytics

import analytics5.AnalyticsEvent
import app.installment.analytics.AnalyticsEvents.EventName
import app.installment.analytics.AnalyticsEvents.PageType2
import app.installment.analytics.AnalyticsEvents.WidgetName

/**
 * Fills the click on the product page's installment button, sent before the installment popup
 * opens.
 */
class SendEventAction : (@JvmSuppressWildcards AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(EventName.ButtonClicked.value)
        builder.putString("page_type", PageType2.Product.value)
        builder.putString("widget_name", WidgetName.InstallmentPopup.value)
    }

    companion object {
        @JvmField val instance = SendEventAction()
    }
}
