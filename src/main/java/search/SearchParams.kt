package search

import app.filter2.Filter

/**
 * Bundles search criteria; each nullable field may be left unset.
 */
class SearchParams(
        val query: String?,
        val minPrice: Long?,
        val maxPrice: Long?,
        val categoryId: Long?,
        val appliedFilters: Set<Filter.FilterValue>,
        val sort: Range?,
        val fromSuggestion: Boolean
)
