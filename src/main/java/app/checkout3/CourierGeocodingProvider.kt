package app.checkout3

import ui.titled.Labeled

internal class CourierGeocodingProvider : Labeled {
    /**
     * Fixed label, so every instance reports the same name.
     */
    override val name: String = "courier_geocoding"
}
