package search

import app.filter2.Filter

/**
 * Bundles search criteria; each nullable field may be left unset.
 */
class SearchParams(
        val query: String?,
        val categoryId: Long?,
        val offerCategoryId: Long?,
        /** The shop whose products alone are searched (a shop page's filters); null searches all. */
        val shopId: Long?,
        val appliedFilters: Set<Filter.FilterValue>,
        val range: Range,
        val fromSuggestion: Boolean
)
