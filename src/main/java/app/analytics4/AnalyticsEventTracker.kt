/*
 * Wraps an EventTarget together with an initially empty mutable set, and nests enums whose value
 * strings are the wire values for event names, page, object and content types, and product media
 * widgets.
 */
package app.analytics4

import events.EventTarget

class AnalyticsEventTracker(internal val tracker: EventTarget) {

    internal val trackedEvents: MutableSet<Any> = mutableSetOf()

    // region EventName

    enum class EventName(val value: String) {
        MediaView("MEDIA_VIEW"),
        ButtonClicked("BUTTON_CLICKED"),
    }

    // endregion

    // region PageType

    enum class PageType2(val value: String) {
        Product("PRODUCT")
    }

    // endregion

    // region ObjectType

    enum class ObjectType(val value: String) {
        Product("PRODUCT")
    }

    // endregion

    // region ContentType

    enum class ContentType(val value: String) {
        Photo("PHOTO")
    }

    // endregion

    enum class ProductMediaType(val value: String) {
        /**
         * These values are sent as the widget_name field of SendButtonClickEvent.
         */
        Video("PRODUCT_VIDEO"),
        Photo360("PRODUCT_PHOTO360"),
    }
}
