package app.analytics.events

import events.EventTarget

/**
 * The product description details screen's analytics: the tracker its events go to and the
 * sections of the details it reports as viewed.
 */
class ScreenEvents(val tracker: EventTarget) {
    /**
     * Each value is what gets logged.
     */
    enum class ProductSection(val value: String) {
        Description("DESCRIPTION"),
        SizeDetails("SIZE_DETAILS"),
        CompositionDetails("COMPOSITION_DETAILS"),
    }
}
