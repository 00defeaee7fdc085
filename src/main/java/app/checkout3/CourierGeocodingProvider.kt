/*
 * Supplies a fixed name through the Named interface and has no other behavior.
 */
package app.checkout3

import ui.titled.Named

internal class CourierGeocodingProvider : Named {
    override val name: String = "courier_geocoding"
}
