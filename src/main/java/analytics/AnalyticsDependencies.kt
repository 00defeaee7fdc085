/*
 * Holds an event target and an event logger, plus the string constants that analytics code sends
 * as event names, page types and widget names.
 */
package analytics

import events.EventTarget
import eventlogging.EventLogger

public class AnalyticsDependencies(
    public val tracker: EventTarget,
    public val logger: EventLogger,
) {
    public enum class EventName(public val value: String) {
        ButtonClicked("BUTTON_CLICKED")
    }
    public enum class PageType2(public val value: String) {
        Product("PRODUCT")
    }
    public enum class WidgetName(public val value: String) {
        Hinter("GIFT_HINT_POPUP_OPEN")
    }
}
