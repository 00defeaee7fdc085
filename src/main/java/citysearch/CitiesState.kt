/*
 * Search state: full and filtered city lists plus query, empty by default.
 */
package citysearch

import model.city.City

data class CitiesState(
    val citiesList: List<City> = emptyList(),
    val citiesListFiltered: List<City> = emptyList(),
    val searchQuery: String = ""
)
