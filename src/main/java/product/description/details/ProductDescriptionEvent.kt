/*
 * Events the details view model handles: Idle closes the screen, and Viewed reports a section.
 */
package product.description.details

import app.analytics.events.ScreenEvents

sealed interface ProductDescriptionEvent {
    object Idle : ProductDescriptionEvent

    data class Viewed(
        val type: ScreenEvents.ProductSection?,
    ) : ProductDescriptionEvent
}
