/*
 * Runs when a category suggest is tapped. It logs the suggest to analytics as selected, then emits
 * an event on the view model's shared flow that opens that category by its id.
 */
package feature.search.suggests

import com.telsatro.keanalytics.data_classes.EventTypes
import search.suggest.CategorySuggest
import app.navigation5.NavigationEvent

class CategorySuggestClickAction(
    private val viewModel: SearchSuggestsViewModel,
    private val suggest: CategorySuggest,
) {

    suspend fun run() {
        viewModel.analytics.logCategorySuggest(
            categorySuggest = suggest,
            eventType = EventTypes.SUGGEST_SELECTED,
        )
        viewModel.events.emit(NavigationEvent.OpenCategory(suggest.id))
    }
}
