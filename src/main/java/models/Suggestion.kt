package models

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion

/**
 * One row of the address search, the same row the address map's search shows.
 */
typealias Suggestion = AddressSuggestion

/**
 * A whole address ends the search; any other row only fills the search field to go on typing.
 */
val Suggestion.isFinal: Boolean get() = isFromMap
