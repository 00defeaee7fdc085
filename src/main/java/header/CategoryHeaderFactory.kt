package header

import category.CategoryInfo
import search.suggestion.SearchSuggestion
import searchheader.SearchHeaderState
import solvorio.SolvoRio

/**
 * Builds the results header of a loaded page. A query the server corrected gives a header with the
 * corrected suggestion (the corrected text and the typed one); any other page gives a plain loaded
 * header.
 */
class CategoryHeaderFactory {

    fun create(
        isFirstPage: Boolean,
        category: CategoryInfo?,
        total: Int,
        fastCategories: List<SolvoRio>,
        queryText: String?,
        correctedQueryText: String?,
        hasDeals: Boolean,
    ): SearchHeaderState =
        if (correctedQueryText != null) {
            SearchHeaderState.WithSuggestion(
                SearchSuggestion.CorrectedSuggestion(
                    correctedQuery = correctedQueryText,
                    originalQuery = queryText.orEmpty(),
                )
            )
        } else {
            SearchHeaderState.Loaded()
        }
}
