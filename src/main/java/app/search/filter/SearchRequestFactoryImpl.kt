/*
 * Builds a search request from raw category, filter and query values, returning SearchRequest.None
 * unless the gate allows it and both queries are non-blank and differ.
 */
package app.search.filter

import app.search.request.SearchRequest

/**
 * Реализация фабрики запросов.
 *
 * Использует [gate], чтобы решить, доступна ли фича.
 */
internal class SearchRequestFactoryImpl(
    private val gate: SearchGate,
) : SearchRequestFactory {
    override fun create(
        categoryId: Long?,
        filtersQuery: String?,
        searchQuery: String?,
    ): SearchRequest {
        val allowed = gate()

        val derivedQuery = searchQuery
        val canonicalQuery = filtersQuery

        // For example, filters "Shoes" with search "shoes" gives None because the case-insensitive
        // compare matches, while search "red shoes" gives Valid.
        val needRequest =
            allowed &&
                !canonicalQuery.isNullOrBlank() &&
                !derivedQuery.isNullOrBlank() &&
                !derivedQuery.equals(canonicalQuery, ignoreCase = true)

        return if (needRequest) {
            SearchRequest.Valid(
                categoryId = categoryId,
                filtersQuery = canonicalQuery.orEmpty(),
                searchQuery = derivedQuery.orEmpty(),
            )
        } else {
            SearchRequest.None
        }
    }
}
