package citysearch

import model.city.City as City2

/**
 * Every field defaults to empty, so CitiesState() holds no cities and no query.
 */
data class CitiesState(
    val citiesList: List<City2> = emptyList(),
    val citiesListFiltered: List<City2> = emptyList(),
    val searchQuery: String = ""
)
