/*
 * Fetches search filters by running GetFiltersQuery through Apollo and returns the query's
 * makeSearch payload. Each call builds a fresh MakeSearchQueryInput from the parameters. It reads
 * adultContentSettings.state and maps the applied filters through mapper at that moment.
 */
package filters.data

import app.category.filter.FilterBuilder
import app.category.filter.TriStateSource
import app.search.filters.GetFiltersQuery
import app.search.input.MakeSearchQueryInput
import app.search.input.PaginationInput
import app.search.input.Sort
import com.apollographql.apollo3.ApolloClient
import q9.Optional
import search.SearchParams

class FiltersApiGatewayImpl(
    val api: ApolloClient,
    val adultContentSettings: TriStateSource,
    val mapper: FilterBuilder
) : FiltersGateway {

    override suspend fun fetchFilters(
        params: SearchParams
    ): GetFiltersQuery.MakeSearch {
        val text = params.query
        // Ids are sent as strings. A null id becomes Optional.Absent below, so that field is left
        // out of the input.
        val categoryId = params.categoryId?.toString()
        val offerCategoryId = params.offerCategoryId?.toString()
        val shopId = params.shopId?.toString()

        // Sort is fixed to relevance, and correctQuery always carries fromSuggestion. The range
        // maps directly, so a range of 20 to 40 sends offset 20 and limit 40.
        val result = api.query(
            GetFiltersQuery(
                MakeSearchQueryInput(
                    text = if (text == null) Optional.Absent else Optional.Present(text),
                    categoryId = if (categoryId == null) Optional.Absent else Optional.Present(categoryId),
                    offerCategoryId = if (offerCategoryId == null) Optional.Absent else Optional.Present(offerCategoryId),
                    shopId = if (shopId == null) Optional.Absent else Optional.Present(shopId),
                    showAdultContent = adultContentSettings.state,
                    filters = mapper.buildFilters(filters = params.appliedFilters),
                    sort = Sort.BY_RELEVANCE_DESC,
                    pagination = PaginationInput(
                        offset = params.range.start,
                        limit = params.range.end
                    ),
                    correctQuery = Optional.Present(params.fromSuggestion)
                )
            )
        ).execute()
        // dataAssertNoErrors throws on GraphQL errors or missing data, so this either returns
        // makeSearch or throws.
        return result.dataAssertNoErrors.makeSearch
    }
}
