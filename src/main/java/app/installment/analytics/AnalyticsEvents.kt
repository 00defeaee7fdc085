package app.installment.analytics

import events.EventTarget

/**
 * The installment widgets' analytics: where their events go and the values they send.
 */
class AnalyticsEvents(val tracker: EventTarget) {

    enum class EventName(val value: String) {
        ButtonClicked("BUTTON_CLICKED"),
    }

    enum class PageType2(val value: String) {
        Product("PRODUCT"),
        InstallmentLandingPage("INSTALLMENT_LANDING_PAGE"),
    }

    enum class WidgetName(val value: String) {
        InstallmentPopup("INSTALLMENT_POPUP"),
    }
}
