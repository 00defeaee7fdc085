/*
 * Closed set of city search actions: search by query, clear, select.
 */
package citysearch

import model.city.City

sealed interface CitiesAction {
    data class PerformSearch(val query: String) : CitiesAction
    object ClearSearch : CitiesAction
    data class SelectCity(val city: City) : CitiesAction
}
