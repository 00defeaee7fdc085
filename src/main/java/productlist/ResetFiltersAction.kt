/*
 * Clears the applied filters on the view model's search params while keeping the category and the
 * sort, then logs a reset-filters button click.
 */
package productlist

import analytics.checkout.WidgetName
import com.telsatro.keanalytics.data_classes.PageType

class ResetFiltersAction(
    private val receiver: ProductListFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = receiver.viewModel

        // This call runs before the params update, so its effects come first.
        viewModel.basketRepository.invoke()

        val params = viewModel.mutableSearchParams
        val categoryId = params.categoryId
        val sort = params.sort

        // copy keeps every other field as it is, so only appliedFilters changes, to an empty set.
        viewModel.updateSearchParams(
            params.copy(
                categoryId = categoryId,
                appliedFilters = emptySet(),
                sort = sort
            )
        )

        val analytics = viewModel.analyticsParams
        // The page type is fixed to SEARCH_RESULTS, whatever the current list type is.
        val pageType = PageType.SEARCH_RESULTS
        val widgetName = WidgetName.RESET_FILTERS

        analytics.impressionThrottler.trackButtonClick(pageType, widgetName)
    }
}
