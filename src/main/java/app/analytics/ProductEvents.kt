/*
 * Pairs an event target with the listing callbacks. It also defines the string codes that the
 * event builders and the AppsFlyer tracker send for actions, page types and widgets.
 */
package app.analytics

import app.listing.callbacks.ListingCallbacks
import events.EventTarget

class ProductEvents(
    val analytics: EventTarget,
    val hintActions: ListingCallbacks,
) {
    enum class ActionEvent(val value: String) { ButtonClicked("BUTTON_CLICKED"), Shared("GIFT_HINT_SENT") }
    enum class PageType2(val value: String) { Product("PRODUCT") }
    enum class WidgetName(val value: String) { Variant("GIFT_HINT_TEXT_SELECTION"), Share("SEND_GIFT_HINT") }
}
