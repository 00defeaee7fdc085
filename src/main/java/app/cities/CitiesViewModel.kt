/*
 * Holds the city list state and turns user actions into state changes and one-off navigation
 * events. On construction it loads all cities into both the full and the filtered list. Searches
 * filter the full list. Selecting a city stores its name and id in preferences and then emits
 * NavigateUp. Events go through a buffered channel that the UI reads as a flow.
 */
package app.cities

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.SerializableProvider
import cityevents.CityEventSource
import cityevents.CityResetListener
import cityevents.CitySetupListener
import app.util2.CoreUtils
import citysearch.CitiesAction
import citysearch.CitiesState
import citysearch.NavigationEvent
import events.dispatch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Модель представления выбора города следующая принципу MVI.
 */
class CitiesViewModel(
    private val prefs: SharedPreferences,
    private val cityRepository: SerializableProvider,
    private val cityEvents: CityEventSource,
) : ViewModel() {

    private val mutableState = CoreUtils.wrapAsStateFlow(CitiesState(citiesList = emptyList()))
    val state = mutableState.asStateFlow()

    /**
     * The buffer keeps events sent before the UI starts collecting, and receiveAsFlow delivers
     * each event to a single collector.
     */
    private val actions = Channel<NavigationEvent>(Channel.BUFFERED)
    val effects = actions.receiveAsFlow()

    init {
        cityEvents.dispatcher.dispatch(CitySetupListener(cityEvents))

        viewModelScope.launch {
            try {
                val cities = cityRepository.toSerializable()
                mutableState.value = mutableState.value.copy(
                    citiesList = cities,
                    citiesListFiltered = cities
                )
            } catch (e: Exception) {
                // A failed load leaves both lists empty and reports the failure as an event.
                actions.send(NavigationEvent.ShowError())
            }
        }
    }

    fun onAction(action: CitiesAction) {
        when (action) {
            is CitiesAction.ClearSearch -> viewModelScope.launch {
                // A missing name becomes an empty string, which the screen replaces with a default
                // city.
                val cityName = prefs.getString("city_name", "") ?: ""
                actions.send(NavigationEvent.NavigateUp(cityName))
            }
            is CitiesAction.SelectCity -> {
                cityEvents.dispatcher.dispatch(CityResetListener(cityEvents))
                //save city in shared prefs
                prefs.edit(action = {
                    putString("city_name", action.city.name)
                    putInt("city_id", action.city.id)
                })
                //now try to end this part of the journey by going back
                with(action) {
                    // This reuses the ClearSearch path, so a selection also ends in NavigateUp.
                    // Because edit applies to the in-memory prefs at once, the event carries the
                    // name that was just saved.
                    onAction(CitiesAction.ClearSearch)
                }
            }
            is CitiesAction.PerformSearch -> {
                viewModelScope.launch {
                    val currentState = mutableState.value
                    // Both sides are lowercased with the default locale, so the query "tash"
                    // matches "Tashkent". An empty query keeps every city.
                    val searchQuery = action.query.lowercase(Locale.getDefault())
                    val filteredCities = currentState.citiesList.filter {
                        it.name.lowercase(Locale.getDefault()).contains(searchQuery)
                    }

                    mutableState.value = currentState.copy(
                        citiesListFiltered = filteredCities
                    )
                }
            }
        }
    }
}
