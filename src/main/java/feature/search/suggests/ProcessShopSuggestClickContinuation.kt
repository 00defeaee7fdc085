/*
 * Handles a chosen shop suggestion. It first logs the suggestion with SUGGEST_SELECTED, then emits
 * navigation to the shop at the suggestion's url, so the analytics event always comes before
 * navigation.
 */
package feature.search.suggests

import app.navigation5.NavigationEvent
import com.telsatro.keanalytics.data_classes.EventTypes
import search.suggest.ShopSuggest

internal class ProcessShopSuggestClickContinuation(private val viewModel: SearchSuggestsViewModel, private val suggest: search.suggest.ShopSuggest) {
  suspend fun invoke() {
    viewModel.analytics.logShopSuggest(suggest, EventTypes.SUGGEST_SELECTED)
    viewModel.events.emit(NavigationEvent.OpenShop(suggest.url))
  }
}
