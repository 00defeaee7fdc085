package app.cities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import citysearch.CitiesAction
import citysearch.CitiesState

/**
 * Functor for the [LazyListScope] builder of [CitiesScreen].
 *
 * @param state Current [CitiesState] with [citiesListFiltered].
 * @param onAction Callback invoked when a city is tapped.
 * @param selectedCityId ID of the currently selected city (highlighted).
 * @param changedFlags Compose change flags forwarded from the call site.
 */
class CityListBuilder(
    private val state: CitiesState,
    private val onAction: (CitiesAction) -> Unit,
    private val selectedCityId: Int,
    private val changedFlags: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val cities = state.citiesListFiltered
        // No item key is given, so rows are identified by position. Filtering shifts rows to new
        // positions. An empty filtered list renders no rows.
        scope.items(cities) { city ->
            CityItem(
                city = city,
                onAction = onAction,
                selectedCityId = selectedCityId,
            )
        }
    }
}
