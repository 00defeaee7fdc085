/*
 * Shares filter state between screens: flows of the selected category node and selected filter
 * values, plus the current sort type. initSelectedData publishes the committed selection and
 * copies it into the working store; updateFilters later publishes the working store.
 */
package app.filter

import app.sort.SortType
import app.filter2.Filter
import category.CategoryTreeNode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import selection.Selection
import selector.CategorySelector

class FiltersSharedRepository internal constructor(
    val selectedFiltersStore: Selection,
    val filtersStore: Selection,
    val primaryProvider: CategorySelector,
    val secondaryProvider: CategorySelector
) {

    /**
     * Replay of one with DROP_OLDEST keeps only the latest value, so emit never suspends and new
     * collectors receive it at once.
     */
    val filterEvents: MutableSharedFlow<CategoryTreeNode?> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val selectionEvents: MutableSharedFlow<Set<Filter.FilterValue>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val state: MutableStateFlow<SortType> = MutableStateFlow(SortType.DEFAULT)

    val stateFlow: StateFlow<SortType> = state.asStateFlow()

    fun getSelectedFilters(): CategoryTreeNode? = primaryProvider.getSelectedCategory()
    suspend fun initSelectedData() {
        filterEvents.emit(getSelectedFilters())
        // toSet takes a copy, so later changes to the store's item list don't reach what was
        // emitted, and duplicate values collapse into one.
        selectionEvents.emit(selectedFiltersStore.items.toSet())
        filtersStore.cursor = selectedFiltersStore.cursor
        filtersStore.replaceAll(selectedFiltersStore.items.toSet())
    }

    suspend fun updateFilters() {
        selectionEvents.emit(filtersStore.items.toSet())
    }

}
