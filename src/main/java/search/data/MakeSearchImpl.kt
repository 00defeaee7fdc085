/*
 * Runs a search request through the Apollo client. invoke turns the caller's filter value and
 * offset/limit pair into a NewSearchQuery, combines them with search parameters fixed at
 * construction, and returns the makeSearch part of the response.
 */
package search.data

import app.parcel.IntPair
import app.parcel.LabeledRange
import app.parcel.ValueHolder
import app.search.input.MakeSearchQueryInput
import app.search.input.PaginationInput
import app.search.input.ShowAdultContent
import app.search.input.Sort
import app.search.query.NewSearchQuery
import com.apollographql.apollo3.ApolloClient
import q9.Optional

class MakeSearchImpl(
    val client: ApolloClient,
    val permanentSearchParams: LabeledRange,
) : SearchGateway {
    /**
     * paging.first is the offset and paging.second the limit, so (40, 20) asks for 20 results
     * starting at position 40.
     */
    override suspend fun invoke(filters: ValueHolder, paging: IntPair): NewSearchQuery.MakeSearch {
        val pagination = PaginationInput(
            offset = paging.first,
            limit = paging.second,
        )
         val query = NewSearchQuery(
             MakeSearchQueryInput(
                 text = Optional.presentIfNotNull(permanentSearchParams.label),
                 categoryId = Optional.presentIfNotNull(filters.value?.toString()),
                 offerCategoryId = Optional.presentIfNotNull(permanentSearchParams.start?.toString()),
                 shopId = Optional.presentIfNotNull(permanentSearchParams.end?.toString()),
                 showAdultContent = ShowAdultContent.TRUE,
                 filters = listOf(),
                 sort = Sort.BY_RELEVANCE_DESC,
                 pagination = pagination,
                 fastCategoriesLevelOffset = Optional.presentIfNotNull(11),
            )
        )

        // dataAssertNoErrors throws when the response carries GraphQL errors, so callers get
        // either the makeSearch result or an exception.
        return client.query(query).execute().dataAssertNoErrors.makeSearch

    }
}
