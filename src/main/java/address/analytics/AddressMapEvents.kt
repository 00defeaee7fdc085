package address.analytics

import analytics.AddressPickerEvent

/** The explanation of why the picker asks for location access was shown. */
object DefaultSetup : AddressPickerEvent("GEO_ACCESS_EXPLANATION_SHOWN")

/** The map was moved by the user's gesture. */
object MapMoved : AddressPickerEvent("MAP_MOVED")
