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
        val fromSuggestion: Boolean,
        /** The shop whose products alone are searched (a shop page's filters); null searches all. */
        val shopId: Long? = null
)
