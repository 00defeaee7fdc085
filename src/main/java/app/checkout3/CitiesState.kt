/*
 * Outcome of loading cities: a possibly null list, no data, or an error message.
 */
package app.checkout3

import model.city.City as City2

sealed class CitiesState {
    data class Done(val citiesList: List<City2>?) : CitiesState()
    object Empty : CitiesState()
    data class Error(val message: String) : CitiesState()
}
