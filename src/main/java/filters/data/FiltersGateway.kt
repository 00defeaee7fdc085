/*
 * Declares the suspending gateway that fetches search filters for given parameters.
 */
package filters.data

import app.search.filters.GetFiltersQuery
import search.SearchParams

interface FiltersGateway {
    suspend fun fetchFilters(params: SearchParams): GetFiltersQuery.MakeSearch
}
