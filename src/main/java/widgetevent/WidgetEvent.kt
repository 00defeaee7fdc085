/*
 * Holds the string values written into widget analytics events; each enum constant's value is the
 * sent text.
 */
package widgetevent

import events.EventTarget

class WidgetEvent(val tracker: EventTarget) {
    enum class EventName(val value: String) {
        ButtonClicked("BUTTON_CLICKED")
    }

    enum class PageType2(val value: String) {
        Product("PRODUCT")
    }

    enum class WidgetName(val value: String) {
        SolroRex("ASK_SELLER")
    }

}
