/*
 * Builds a GraphQL product-search query from the mutable filter and sort parameters, the fixed
 * search context and two feature flags, runs it through Apollo and returns the makeSearch result.
 * Paging comes from the passed range, and the price-limit and flag inputs are switched on only for
 * the first page. Each request is timed with a performance span.
 */
package app.products

import app.category.filter.FilterBuilder
import app.category.filter.TriStateSource
import app.features.IsFirstFlagEnabled
import app.features.ResultLimitProvider
import app.search.filters.SearchQuery
import app.search.input.MakeSearchQueryInput
import search.state.MutableSearchParams
import app.search.input.PaginationInput
import app.search.input.Sort
import app.search.filter.SearchGate
import search.params.PermanentSearchParams
import com.apollographql.apollo3.ApolloClient
import q9.Optional
import search.Range
import performance.PerformanceTracer

internal class GetProductsGatewayImpl(
    private val api: ApolloClient,
    private val converter: TriStateSource,
    private val sortMapper: FilterBuilder,
    private val permanentSearchParams: PermanentSearchParams,
    private val isFirstFlagEnabled: IsFirstFlagEnabled,
    private val resultLimitProvider: ResultLimitProvider,
    private val isSecondFlagEnabled: SearchGate,
) : ProductsGateway {

    override suspend fun fetchProducts(params: MutableSearchParams, range: Range): SearchQuery.MakeSearch {
        // Both flags take effect only for a request starting at offset 0: with the first flag on,
        // range 0..20 gives showCheapest true, while 20..40 gives false.
        val showCheapest = isFirstFlagEnabled() && (range.start == 0)
        val cheapest = isSecondFlagEnabled() && (range.start == 0)

        // Null values become Optional.Absent so Apollo leaves those fields out of the request
        // instead of sending null, and a missing sort falls back to relevance descending.
        val graphQuery = SearchQuery(
            MakeSearchQueryInput(
                text = permanentSearchParams.query?.let { Optional.Present(it) } ?: Optional.Absent,
                categoryId = params.categoryId?.toString()?.let { Optional.Present(it) } ?: Optional.Absent,
                offerCategoryId = permanentSearchParams.offerCategoryId?.toString()?.let { Optional.Present(it) } ?: Optional.Absent,
                shopId = permanentSearchParams.shopId?.toString()?.let { Optional.Present(it) } ?: Optional.Absent,
                showAdultContent = converter.state,
                filters = sortMapper.buildFilters(params.appliedFilters),
                sort = params.sort?.toGraphqlSort() ?: Sort.BY_RELEVANCE_DESC,
                pagination = PaginationInput(range.start, range.end),
                maxLimitToDeterminePrice = (if (showCheapest) resultLimitProvider() else null)?.let { Optional.Present(it) } ?: Optional.Absent,
                useNewErrorStrategy = Optional.Present(showCheapest),
                searchProductsByHalvaCards = Optional.Present(cheapest)
            )
        )

        val span = PerformanceTracer.start("request_to_search_product_list_by_query")

        span.putAttribute("query", permanentSearchParams.query ?: "")

        return try {
            // dataAssertNoErrors throws when the response carries GraphQL errors or no data, so
            // callers receive failures as exceptions.
            api.query(graphQuery).execute().dataAssertNoErrors.makeSearch
        } finally {
            // Stopping the span in finally ends it whether the query returns or throws, including
            // on coroutine cancellation.
            span.stop()
        }
    }
}
