/*
 * Holds the sort option list in a replaying shared flow, seeded at construction from the stored
 * sort choice.
 */
package app.sort.ui

import androidx.lifecycle.ViewModel
import app.filter.FiltersSharedRepository
import app.sort.SortState
import app.sort.SortType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SortViewModel(
    val sortPrefs: FiltersSharedRepository
) : ViewModel() {

    /**
     * Replay 1 with DROP_OLDEST keeps only the latest list, so tryEmit always succeeds and late
     * collectors get the current list.
     */
    private val _sortState: MutableSharedFlow<List<SortState>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val sortStateFlow = _sortState.asSharedFlow()

    init {
        // The current choice is the filters store pivot, else the selected filters store pivot,
        // else DEFAULT; if both pivots are null, only DEFAULT is marked selected.
        val sortState = SortType.values().map { sortType ->
            val currentSortType = sortPrefs.filtersStore.pivot
                ?: sortPrefs.selectedFiltersStore.pivot
                ?: SortType.DEFAULT
            SortState(sortType, currentSortType == sortType)
        }

        _sortState.tryEmit(sortState)
    }

    val sortState: MutableSharedFlow<List<SortState>>
        get() = _sortState
}
