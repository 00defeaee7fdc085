/*
 * Drives the filters screen by turning repository events into a FiltersScreenState exposed through
 * state. On creation it initializes the repository's selection data, then combines the selection
 * and category flows and rebuilds the screen for each latest pair. The first fetch may reuse a
 * payload already held in the selected-filters store. Otherwise it queries GetFiltersInteractor,
 * writes the result back into the repository's stores and tree, and publishes it. The user actions
 * change filtersStore and call updateFilters without touching the screen state themselves.
 */
package filters.ui

import androidx.lifecycle.ViewModel
import app.filter.FiltersSharedRepository
import app.filter2.Filter
import app.sort.FilterGroup
import app.sort.PageParams
import category.CategoryTreeNode
import com.telsatro.keanalytics.data_classes.EventTypes
import filters.network.GetFiltersInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import logging.Logger
import ru.mivevik.feature.filter.filters.analytics.data.FiltersOpenedProperties
import scope.fragment.FiltersLocalSource
import search.Range
import search.SearchParams
import tracking.FiltersOpenedTracker
import logging.Logger.logError
import viewmodel.launchInViewModelScope as launchCoroutine

class FiltersViewModel(
    private val filterParameters: PageParams,
    val filtersInteractor: FiltersSharedRepository,
    private val filtersRepository: GetFiltersInteractor,
    private val filtersLocalSource: FiltersLocalSource,
) : ViewModel() {


    val filtersOpenedTracker = FiltersOpenedTracker(filterParameters)


    private val _uiState = MutableStateFlow<FiltersScreenState>(FiltersScreenState.Loading)
    val state: StateFlow<FiltersScreenState> = _uiState.asStateFlow()

    /**
     * Stays true until a fetch finishes without throwing. While true, a fetch may reuse the cached
     * cursor and publishing sends FILTERS_OPENED, so a failed first fetch leaves both enabled for
     * the next attempt.
     */
    private var firstFetch: Boolean = true


    init {
        // initSelectedData completes before collection starts. combine emits only once both flows
        // have produced a value, and collectLatest cancels an unfinished fetch when a newer pair
        // arrives.
        launchCoroutine {
            filtersInteractor.initSelectedData()
            combine(
                filtersInteractor.selectionEvents,
                filtersInteractor.filterEvents,
            ) { selected, node -> Pair(selected, node) }
                .collectLatest { (selected, node) -> handleFetchFilters(selected, node) }
        }
    }

    private suspend fun handleFetchFilters(
        selected: Set<Filter.FilterValue>,
        node: CategoryTreeNode?,
    ) {
        try {
            // Loading is published at the start of every fetch, so the screen passes through it
            // even when the cached payload is reused.
            _uiState.value = FiltersScreenState.Loading

            val cursor = filtersInteractor.selectedFiltersStore.cursor
            val selectedFallback = filtersInteractor.getSelectedFilters()

            // On the first fetch, show the already loaded filters instead of requesting them again
            if (firstFetch && cursor != null && selectedFallback != null) {
                publishFilters(
                    filtersPayload = cursor,
                    selected,
                    selectedFallback.title)
            } else {
                // The category comes from the emitted node when one is present, and falls back to
                // the page's own categoryId.
                val params = SearchParams(
                    query = filterParameters.name,
                    categoryId = node?.id ?: filterParameters.categoryId,
                    offerCategoryId = null,
                    shopId = filterParameters.shopId,
                    appliedFilters = selected,
                    range = Range(0, 0),
                    fromSuggestion = filterParameters.selected,
                )

                val (filtersPayload, tree) = filtersRepository(params)

                // The tree is replaced only when no selected filters exist or the primary provider
                // has no selected node, so an existing selection keeps its tree.
                if (tree != null &&
                    (filtersInteractor.getSelectedFilters() == null || filtersInteractor.primaryProvider.selectedNode() == null)
                ) {
                    filtersInteractor.primaryProvider.setTree(tree)
                }

                filtersInteractor.filtersStore.cursor = filtersPayload

                val selectedFilters = filtersInteractor.selectedFiltersStore
                // Only the first payload is written here; later fetches leave this cursor
                // unchanged, which is what the first-fetch branch reuses.
                if (selectedFilters.cursor == null) {
                    selectedFilters.cursor = filtersPayload
                }

                // With no tree or no selected node, the category title is empty.
                publishFilters(filtersPayload, selected, tree?.selected?.title.orEmpty())
            }

            firstFetch = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError("Failed to fetch filters", e, Logger)
            _uiState.value = FiltersScreenState.Error
        }
    }


    private fun publishFilters(filtersPayload: FilterGroup, selected: Set<Filter.FilterValue>, query: String) {
        if (firstFetch) {
            val title = filtersPayload.title
            filtersOpenedTracker.tracker(
                EventTypes.FILTERS_OPENED,
                FiltersOpenedProperties(
                    filterParameters.rootPageTypeValue,
                    if (title.isNullOrBlank() || !filterParameters.selected) {
                        filterParameters.name
                    } else {
                        title
                    },
                    filterParameters.minPrice,
                    filterParameters.maxPrice,
                    filterParameters.categoryId,
                )
            )
        }

        // Counts groups, not values. For groups {1,2}, {3} and {4} with 1, 2 and 3 selected, the
        // count is 2.
        val appliedFiltersCount = filtersPayload.items.orEmpty().count { group ->
            selected.any { v -> group.values.contains(v) }
        }

        _uiState.value = FiltersScreenState.Shown(
            categoryTitle = query.trim(),
            appliedFiltersCount = appliedFiltersCount,
            totalProductsCount = filtersPayload.index,
            filters = filtersPayload.items.orEmpty(),
        )
    }

    /**
     * Each action mutates filtersStore first and then calls updateFilters, in that order, inside
     * its own coroutine.
     */
    fun clickOnFilterValue(filterValue: Filter.FilterValue) {
        launchCoroutine {
            filtersInteractor.filtersStore.toggle(filterValue)
            filtersInteractor.updateFilters()
        }
    }

    fun addFilterValue(filterValue: Filter.FilterValue) {
        launchCoroutine {
            filtersInteractor.filtersStore.moveToEnd(filterValue)
            filtersInteractor.updateFilters()
        }
    }

    fun dropFilterValue(filterValue: Filter.FilterValue) {
        launchCoroutine {
            filtersInteractor.filtersStore.removeItem(filterValue)
            filtersInteractor.updateFilters()
        }
    }

    fun reset() {
        launchCoroutine {
            filtersInteractor.filtersStore.clear()
            filtersInteractor.updateFilters()
        }
    }
}
