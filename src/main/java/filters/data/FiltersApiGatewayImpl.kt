package filters.data

import app.category.filter.AdultContentSettings
import app.category.filter.FilterBuilder
import app.search.filters.GetFiltersQuery
import app.search.input.MakeSearchQueryInput
import app.search.input.PaginationInput
import app.search.input.Sort
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import search.SearchParams

class FiltersApiGatewayImpl(
    val api: ApolloClient,
    val adultContentSettings: AdultContentSettings,
    val mapper: FilterBuilder
) : FiltersGateway {

    override suspend fun fetchFilters(
        params: SearchParams
    ): GetFiltersQuery.MakeSearch {
        val text = params.query
        // Null ids become Optional.Absent below, so they are left out of the query rather than
        // sent as null.
        val categoryId = params.categoryId?.toString()
        val offerCategoryId = params.offerCategoryId?.toString()
        val shopId = params.shopId?.toString()

        val result = api.query(
            GetFiltersQuery(
                MakeSearchQueryInput(
                    text = if (text == null) Optional.Absent else Optional.Present(text),
                    categoryId = if (categoryId == null) Optional.Absent else Optional.Present(categoryId),
                    offerCategoryId = if (offerCategoryId == null) Optional.Absent else Optional.Present(offerCategoryId),
                    shopId = if (shopId == null) Optional.Absent else Optional.Present(shopId),
                    showAdultContent = adultContentSettings.showAdultContent(),
                    filters = mapper.buildFilters(filters = params.appliedFilters),
                    sort = Sort.BY_RELEVANCE_DESC,
                    pagination = PaginationInput(
                        page = params.range.start,
                        size = params.range.end
                    ),
                    correctQuery = Optional.Present(params.fromSuggestion)
                )
            )
        ).execute()
        // dataAssertNoErrors throws if the response has GraphQL errors or no data, so callers
        // never get a partial result.
        return result.dataAssertNoErrors.makeSearch
    }
}
