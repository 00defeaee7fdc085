/*
 * Contract for fetching search suggestions for a text, with a separate limit per suggestion kind.
 */
package app.search

import app.graphql.query.GetSuggestsQuery

interface SuggestsGateway {
    suspend fun fetchSuggests(
        text: String,
        popularSuggestionsLimit: Int,
        catalogCardSuggestionsLimit: Int,
        categorySuggestionsLimit: Int,
        shopSuggestionsLimit: Int
    ): GetSuggestsQuery.GetSuggestions
}
