/*
 * Holds the bound SeltaToData in Compose state and builds a shortened preview of its properties
 * from it. Events collected in init either replace that data or, on LoadCharacteristics, pass the
 * full property list to the repository. content() rebuilds the preview from the stored state, so
 * every data update changes the view state.
 */
package characteristics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.screen.viewmodel.CompositionViewModel
import kotlinx.coroutines.launch
import product.characteristic.CharacteristicProperty
import belvifen.SeltaToData
import productinfo.ProductInfoApi

internal class CharacteristicsViewModel(
    private val repository: ProductInfoApi,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<CharacteristicsViewState, CharacteristicsEvent>(dependencies) {

    private val dataState = mutableStateOf<SeltaToData?>(null)

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    is CharacteristicsEvent.UpdateData -> {
                        dataState.value = event.data
                    }

                    CharacteristicsEvent.LoadCharacteristics -> {
                        // Does nothing when no data is bound or the data has no properties.
                        dataState.value?.properties?.let {
                            repository.showCharacteristics(it)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): CharacteristicsViewState {
        val characteristics = dataState.value?.properties
        // Keeps at most 9 properties and 10 values per property. Values longer than 200 characters
        // are cut to 200 and get an ellipsis, so a 250-character value becomes 201 characters.
        val short = characteristics?.take(9)?.map {
            CharacteristicProperty(
                title = it.title,
                values = it.values.take(10).map { value ->
                    when {
                        value.length > 200 -> value.take(200) + "…"
                        else -> value
                    }
                }
            )
        }.orEmpty()
        // True when any of these limits dropped or shortened something; false when no data is
        // bound.
        val isMore = characteristics?.let {
            val moreProperties = it.size > 9
            val moreValues = it.take(9).any { it.values.size > 10 }
            val moreSymbols = it.take(9).any { it.values.any { it.length > 200 } }
            moreProperties || moreValues || moreSymbols
        } ?: false

        return CharacteristicsViewState(
            characteristics = short,
            isMoreCharacteristicsAvailable = isMore
        )
    }
}
