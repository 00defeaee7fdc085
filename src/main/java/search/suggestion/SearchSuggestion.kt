package search.suggestion

/**
 * A suggestion shown above search results; a corrected suggestion carries the query the search
 * ran with and the query the user typed.
 */
sealed class SearchSuggestion {

    data class CorrectedSuggestion(
        val correctedQuery: String,
        val originalQuery: String,
    ) : SearchSuggestion()
}
