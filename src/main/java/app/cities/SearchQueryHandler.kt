package app.cities

import citysearch.CitiesAction

/**
 * Sends the typed query as [CitiesAction.PerformSearch] to [onAction].
 */
class SearchQueryHandler(
    private val onAction: (CitiesAction) -> Unit,
) : (String) -> Unit {

    /**
     * The query is passed unchanged; lowercasing and matching happen in the view model.
     */
    override fun invoke(query: String) {
        onAction(CitiesAction.PerformSearch(query))
    }
}
