/*
 * Submits one search query in a fixed order. It saves the query as TextData through the history
 * DAO, then logs a perform-search analytics event, and last emits navigation to the search screen
 * for that query.
 */
package feature.search.suggests

import app.model2.TextData
import app.navigation5.NavigationEvent
import dao.CounterDao

internal class ProcessSearchContinuation(private val viewModel: SearchSuggestsViewModel, private val query: String) {
  suspend fun invoke() {
    (viewModel.historyRepository.store.dao as CounterDao).save(TextData(query))
    viewModel.analytics.logger.logPerformSearchEvent(query)
    viewModel.events.emit(NavigationEvent.OpenSearchScreen(query))
  }
}
