/*
 * Deletes recently viewed products through two database delivery DAOs, then logs the same
 * delete-all suggest event as the text-history job.
 */
package feature.search.suggests

import analytics.CoroutineBuilders
import com.telsatro.keanalytics.data_classes.EventTypes
import search.suggests.widgets.ClearHistoryButton

class ClearViewedProductsJob(
    private val viewModel: SearchSuggestsViewModel,
) {
    suspend fun run() {
        viewModel.suggestsInteractor.remoteSource.database.deliveryDao().deleteAll()
        viewModel.suggestsInteractor.mapper.database.deliveryDao().clear()

        // If either deletion throws, the suspend function exits before this point, so no event is
        // logged.
        ClearHistoryButton.CLEAR_HISTORY_RECENTLY_VIEWED_PRODUCTS_BUTTON.let {
            viewModel.analytics.logger.logSearchSuggestEvent(
                EventTypes.SUGGEST_DELETED_ALL,
                CoroutineBuilders("${it.name}"),
            )
        }
    }
}
