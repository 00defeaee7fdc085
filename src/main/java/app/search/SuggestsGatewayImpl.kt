/*
 * Fetches search suggestions through the Apollo GraphQL client. Each limit is passed through
 * z_2.b_2 and placed into a GetSuggestionsInput; the text-suggestion limit takes the
 * popularSuggestionsLimit value. The query and the client go to a_2, and the getSuggestions field
 * is read from its result through b() and then a().
 */
package app.search

import app.graphql.query.GetSuggestsQuery
import app.search.input.GetSuggestionsInput
import com.apollographql.apollo3.ApolloClient
import p9.a_2
import q9.z_2

class SuggestsGatewayImpl(
    private val api: ApolloClient
) : SuggestsGateway {

    override suspend fun fetchSuggests(
        text: String,
        popularSuggestionsLimit: Int,
        catalogCardSuggestionsLimit: Int,
        categorySuggestionsLimit: Int,
        shopSuggestionsLimit: Int
    ): GetSuggestsQuery.GetSuggestions {
        return a_2(
            api,
            GetSuggestsQuery(
                queryInput = GetSuggestionsInput(
                    text = text,
                    popularSuggestionsLimit = z_2.b_2(popularSuggestionsLimit),
                    textSuggestionsLimit = z_2.b_2(popularSuggestionsLimit),
                    catalogCardSuggestionsLimit = z_2.b_2(catalogCardSuggestionsLimit),
                    categorySuggestionsLimit = z_2.b_2(categorySuggestionsLimit),
                    shopSuggestionsLimit = z_2.b_2(shopSuggestionsLimit)
                )
            )
        ).b().a().getSuggestions
    }

}
