/*
 * Pushes one loaded category into the view model. Its query becomes the title. Its deals become a
 * deal state, and null or empty deals are sent as loading rather than as an empty list.
 */
package app.category.ui

import deals.DealList

internal class RefreshCategoryCollector(
    private val viewModel: CategoryTitledViewModel,
    private val category: DealList
) {
    suspend operator fun invoke() {
        viewModel.title.value = category.query
        
        val deals = category.deals
        val event = if (deals.isNullOrEmpty()) {
            OfferDealsState.LoadingState
        } else {
            OfferDealsState.Shown(
                deals = deals,
            )
        }
        // With replay 1 and DROP_OLDEST this never suspends, and the new state replaces the
        // replayed one.
        viewModel.dealsEvents.emit(event)
    }
}

/** Shows [category]'s title and deals (what CategoryTitledFragment.onProduct starts). */
internal suspend fun CategoryTitledViewModel.refresh(category: DealList) = RefreshCategoryCollector(this, category)()
