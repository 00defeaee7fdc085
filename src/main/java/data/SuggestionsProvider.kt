package data

import models.AddressSuggestionArgs
import models.Suggestion

/** The address search: suggestions for a typed query around the city's point. */
interface SuggestionsProvider {
    suspend fun getSuggestions(query: String, cityPosition: AddressSuggestionArgs): List<Suggestion>
}
