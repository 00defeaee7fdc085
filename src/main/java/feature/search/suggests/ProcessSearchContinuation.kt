package feature.search.suggests

import app.model2.TextData
import app.navigation5.NavigationEvent
import dao.CounterDao

internal class ProcessSearchContinuation(private val viewModel: SearchSuggestsViewModel, private val query: String) {
  suspend fun invoke() {
    (viewModel.historyRepository.querySaver.dao as CounterDao).insert(TextData(query))
    viewModel.analytics.tracker.logPerformSearchEvent(query)
    viewModel.events.emit(NavigationEvent.OpenSearchScreen(query))
  }
}
