/*
 * Wipes text search history from the data store and the DAO, then logs a delete-all suggest event.
 */
package feature.search.suggests

import analytics.CoroutineBuilders
import com.telsatro.keanalytics.data_classes.EventTypes
import search.suggests.widgets.ClearHistoryButton

class ClearTextHistoryJob(
    private val viewModel: SearchSuggestsViewModel,
) {
    suspend fun run() {
        viewModel.historyRepository.local.dataStore.clear()
        viewModel.historyRepository.store.dao.clear()

        // The button name separates this event from the one logged when viewed products are
        // cleared.
        ClearHistoryButton.CLEAR_HISTORY_TEXT_SUGGESTS_BUTTON.let {
            viewModel.analytics.logger.logSearchSuggestEvent(
                EventTypes.SUGGEST_DELETED_ALL,
                CoroutineBuilders("${it.name}"),
            )
        }
    }
}
