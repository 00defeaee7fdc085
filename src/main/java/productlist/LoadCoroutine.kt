/*
 * Loads one page of products for the current search and publishes the result through the view
 * model's state. A loading state is set first. The page is then fetched with a TimerExperiment
 * built from two repository lookups. On success, results and filter reset are updated before the
 * paginator moves on. Any exception is logged and switches both content and header to error
 * states.
 */
package productlist

import com.apollographql.apollo3.exception.ApolloNetworkException
import experiment.TimerExperiment
import app.ui.components2.ErrorViewState
import logging.Logger
import recentlyviewed.RecentlyViewedQuery
import search.Range
import searchheader.SearchHeaderState
import productlist.state.ProductListState as ContentState
import uz.uzum.app.R
import java.io.IOException

suspend fun ProductListViewModel.loadCoroutine() {
    try {
        contentState.value = ContentState.LoadingState(
            isFirstPage = paginator.isFirstPage()
        )
        val clearRecentWithTouchHistory = TimerExperiment(
            recentlyViewedRepository.isEnabled(RecentlyViewedQuery()),
            searchHistoryRepository.getString(R.string.badge_timer_text)
        )
        val page = paginator.page
        val pageSize = paginator.pageSize
        // The range starts at page times pageSize, so page 2 with pageSize 20 starts at offset 40
        // and asks for 20 items.
        val pagedProducts = favoritesRepository.load(
            params = mutableSearchParams,
            pageConfig = Range(page * pageSize, pageSize),
            timerExperiment = clearRecentWithTouchHistory
        )

        updateSearchResults(pagedProducts)
        updateFilterReset()

        // This call is skipped whenever an earlier step throws.
        paginator.onPageLoaded(pagedProducts.products.size)
    } catch (
        exception: Exception
    ) {
        val errorMessage = "Failed to get products with parameters $permanentSearchParams"
        Logger.e(Exception(errorMessage, exception))
        // Network failures show the no-internet state, anything else a server error
        val errorState = when (exception) {
            is IOException -> ContentState.ErrorState(ErrorViewState.NoInternetState())
            is ApolloNetworkException -> ContentState.ErrorState(ErrorViewState.NoInternetState())
            else -> ContentState.ErrorState(ErrorViewState.ServerErrorState())
        }
        updateFilterReset()
        contentState.value = errorState
        searchHeaderState.value = SearchHeaderState.Error
    }
}
