/*
 * For a history text suggestion that has an id, passes that id to the local data store's select,
 * then logs the suggestion as SUGGEST_DELETED.
 */
package feature.search.suggests

import com.telsatro.keanalytics.data_classes.EventTypes
import search.suggest.TextSuggest

internal class RemoveSingleHistoryTextContinuation(private val historyItem: TextSuggest, private val viewModel: SearchSuggestsViewModel) {
  suspend fun invoke() {
    // A suggestion with a null id returns at once, so the store is not called and no analytics
    // event is logged.
    val id = historyItem.id ?: return
    viewModel.historyRepository.local.dataStore.select(id)
    viewModel.analytics.logTextSuggest(historyItem, EventTypes.SUGGEST_DELETED)
  }
}
