package address.suggestion

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import logging.Logger
import model.QuerySuggestion

/**
 * A null or blank query emits a clear event; queries shorter than three characters return without
 * any event.
 */
suspend fun AddressSuggestionViewModel.handleSuggestionsQuery(query: CharSequence?) {
    val query = query?.trim()?.toString()

    if (query.isNullOrEmpty()) {
        clearEvents.emit(Unit)
        return
    }

    if (query.length < 3) return

    // The lookup runs in the caller's coroutine, so cancelling it for newer text drops its result.
    coroutineScope {
        try {

            val items = mapper.getSuggestions(query, cityPosition)
                .toMutableList()

            // The typed query itself is always offered as the last suggestion
            val genuineQueryItem = QuerySuggestion(query.trim())

            items += genuineQueryItem

            // A failure skips this emit and signals errorEvents instead.
            suggestions.emit(items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(Exception("Error while fetching suggestions", e))
            errorEvents.emit(Unit)
        }
    }

}
