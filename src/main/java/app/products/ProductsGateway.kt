/*
 * Contract for loading one page of search results for the given parameters and range.
 */
package app.products

import app.search.filters.SearchQuery
import search.state.MutableSearchParams
import search.Range

interface ProductsGateway {

    suspend fun fetchProducts(params: MutableSearchParams, range: Range): SearchQuery.MakeSearch
}
