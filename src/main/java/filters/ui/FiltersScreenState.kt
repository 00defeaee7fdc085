/*
 * The states the filters screen draws: loading, error, or shown with its filters, counts and
 * category title.
 */
package filters.ui

import app.filter2.Filter

sealed class FiltersScreenState {
    object Loading : FiltersScreenState()
    object Error : FiltersScreenState()
    data class Shown(
        val filters: List<Filter<out Filter.FilterValue>>,
        val appliedFiltersCount: Int,
        val totalProductsCount: Int,
        val categoryTitle: String
    ) : FiltersScreenState()
}
