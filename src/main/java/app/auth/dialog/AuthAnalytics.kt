/*
 * Sends analytics events for the SMS authorization dialog through an EventTarget. The EventType
 * value becomes the event name, page_type is always set to AUTHORIZATION_BY_SMS, and widget_name
 * is added only when a widget is passed.
 */
package app.auth.dialog

import events.EventTarget
import events.sendWithSetup

class AuthAnalytics(private val tracker: EventTarget) {
    enum class WidgetName(val value: String) {
        MAIL_PHONE("MAIL_PHONE"),
        SMS_CODE("SMS_CODE"),
        GET_CODE("GET_CODE"),
        RESEND_CODE("RESEND_CODE"),
        PERSONAL_DATA_POLICY_DETAILS("PERSONAL_DATA_POLICY_DETAILS");
    }

    enum class ContentType(val value: String) {
        /**
         * The constant name and the value sent differ here: REEL sends "REELS".
         */
        REEL("REELS"),
        LIVE("LIVE");
    }

    enum class PageType2(val value: String) {
        AUTHORIZATION_BY_SMS("AUTHORIZATION_BY_SMS");
    }

    enum class EventType(val value: String) {
        PAGE_VIEW("PAGE_VIEW"),
        INPUT_ACTIVATED("INPUT_ACTIVATED"),
        INPUT_VALIDATION_ERROR("INPUT_VALIDATION_ERROR"),
        BUTTON_CLICKED("BUTTON_CLICKED"),
        VALIDATION_ERROR("VALIDATION_ERROR"),
        LOGIN_SUCCESSFUL("LOGIN_SUCCESSFUL");
    }

    fun sendEvent(
        eventType: EventType,
        widgetName: WidgetName?
    ) {
        tracker.sendWithSetup {
            setName(eventType.value)

            putString(
                "page_type",
                PageType2.AUTHORIZATION_BY_SMS.value
            )

            // A null widgetName leaves the widget_name key out of the event entirely.
            widgetName?.let {
                putString("widget_name", it.value)
            }
        }
    }
}
