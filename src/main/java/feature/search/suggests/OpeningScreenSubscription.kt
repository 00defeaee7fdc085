/*
 * Sends each navigation event from the fragment's view model to the matching analytics tracker
 * call; run collects the events flow with a collector bound to the same fragment.
 */
package feature.search.suggests

import app.navigation5.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector

class OpeningScreenSubscription(
    private val fragment: SearchSuggestsFragment,
) {
    // The events flow never completes, so collecting it never returns.
    suspend fun run(): Nothing = fragment.viewModel.events.collect(OpeningScreenCollector(fragment))

    class OpeningScreenCollector(private val fragment: SearchSuggestsFragment) : FlowCollector<NavigationEvent> {
        // This is a when expression with no else, so adding a NavigationEvent subtype stops
        // compilation until a branch is added here.
        override suspend fun emit(value: NavigationEvent) = when (value) {
            is NavigationEvent.OpenSearchScreen -> fragment.analyticsTracker.openSearch(value.searchQuery)
            is NavigationEvent.OpenCategory -> fragment.analyticsTracker.openCategory(value.categoryId)
            is NavigationEvent.OpenShop -> fragment.analyticsTracker.openShop(value.shopUrl)
            is NavigationEvent.OpenProduct -> fragment.analyticsTracker.openProduct(
                fragment.requireActivity(),
                value.productId,
                value.minimalData,
            )
        }
    }
}
