/*
 * Holds the city arguments and suggestion provider that the suggestion-query handler reads, plus
 * shared flows that carry results and events to the UI. MapKit is started when the model is
 * created and stopped when it is cleared.
 */
package address.suggestion

import androidx.lifecycle.ViewModel
import com.yandex.mapkit.MapKitFactory
import data.SuggestionsProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import models.AddressSuggestionArgs
import models.Suggestion

class AddressSuggestionViewModel(
    val cityPosition: AddressSuggestionArgs,
    val mapper: SuggestionsProvider
) : ViewModel() {

    /**
     * With replay 1 and DROP_OLDEST, a late collector still gets the last list, and emit never
     * suspends.
     */
    val suggestions = MutableSharedFlow<List<Suggestion>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val pendingSuggestions = MutableSharedFlow<Suggestion>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val suggestionClicks = MutableSharedFlow<Suggestion>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val clearEvents = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Without replay, an error emitted while nothing collects is lost.
     */
    val errorEvents = MutableSharedFlow<Unit>()

    init {
        MapKitFactory.getInstance().onStart()
    }

    override fun onCleared() {
        MapKitFactory.getInstance().onStop()
    }

}//AddressSuggestionViewModel
