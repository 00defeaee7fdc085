package analytics

import analytics5.AnalyticsEvent
import events.EventTarget

/**
 * What the address picker reports its analytics through.
 */
class AnalyticsTracker(val tracker: EventTarget)

/**
 * The address picker's analytics events, each sent with the picker as its widget space.
 */
abstract class AddressPickerEvent(private val eventName: String) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(eventName)
        builder.putString("widget_space_name", "SELECT_ADDRESS_MAP")
    }
}

/** A typed address was found; couriers may or may not deliver there. */
object AddressFoundEvent : AddressPickerEvent("ADDRESS_FOUND")

/** A typed address could not be found. */
object AddressNotFoundEvent : AddressPickerEvent("ADDRESS_NOT_FOUND")

/** The found address was confirmed for delivery. */
object BringHereClickedEvent : AddressPickerEvent("BRING_HERE_CLICKED")

/** The address search was opened. */
object ExpandSearchClicked : AddressPickerEvent("EXPAND_SEARCH_CLICKED")

/** A complete address from the map service was picked among the suggestions. */
object MapSuggestionClicked : AddressPickerEvent("MAP_SUGGESTION_CLICKED")
