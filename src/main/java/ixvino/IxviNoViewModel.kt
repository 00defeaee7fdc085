/*
 * Makes one load when it is created. It reads the chosen language and publishes it, then fetches
 * the city's districts and publishes them. Any failure goes to the error flow instead. Taps are
 * sent through a separate flow.
 */
package ixvino

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.District
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import languagedomain.LanguageRepository
import ru.mivevik.feature.checkout.suggestions.districts.data.DistrictsApi

/**
 * The district picker of one city: the city's districts as suggestions, named in the chosen app
 * language (Uzbek for "uz", Russian otherwise), and the district the user taps.
 */
class IxviNoViewModel(
    private val cityId: Long,
    private val districtsApi: DistrictsApi,
    private val languageRepository: LanguageRepository,
) : ViewModel() {

    /**
     * replay = 1 keeps the latest value, so a screen that starts collecting after the load still
     * gets the language, the suggestions or the error.
     */
    private val _language = MutableSharedFlow<String>(replay = 1)
    val language: SharedFlow<String> = _language.asSharedFlow()

    private val _suggestions = MutableSharedFlow<List<District>>(replay = 1)
    val suggestions: SharedFlow<List<District>> = _suggestions.asSharedFlow()

    private val _errorState = MutableSharedFlow<Throwable>(replay = 1)
    val errorState: SharedFlow<Throwable> = _errorState.asSharedFlow()

    /**
     * There is no replay, so a chosen district reaches only collectors that are active when it is
     * sent. With no collector it is dropped. The one-slot buffer lets tryEmit succeed without
     * suspending.
     */
    private val _chosenDistrict = MutableSharedFlow<District>(extraBufferCapacity = 1)
    val chosenDistrict: SharedFlow<District> = _chosenDistrict.asSharedFlow()

    init {
        viewModelScope.launch {
            try {
                val locale = languageRepository.getChosenLanguage()
                // The language is emitted before the network call, so it is published even if
                // fetching the districts fails.
                _language.emit(locale)
                val districts = districtsApi.getDistricts(cityId).districts
                // With locale "uz" each district gets name.uz. Any other value, such as "ru" or
                // "en", gets name.ru.
                _suggestions.emit(
                    districts.map { District(it.id, if (locale == "uz") it.name.uz else it.name.ru) }
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so clearing the view model stops the load and does not
                // report it as an error.
                throw e
            } catch (e: Exception) {
                _errorState.emit(e)
            }
        }
    }

    fun handleChosenDistrict(district: District) {
        // The result is ignored. If the buffer slot still holds a district that no collector has
        // taken, this one is dropped.
        _chosenDistrict.tryEmit(district)
    }
}
