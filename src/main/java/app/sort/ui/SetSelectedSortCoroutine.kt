/*
 * Emits a new list to the view model with one entry per SortType, where only the entry equal to
 * selectedSort is marked selected.
 */
package app.sort.ui

import app.sort.SortState
import app.sort.SortType

class SetSelectedSortCoroutine(private val viewModel: SortViewModel,private val selectedSort: SortType) {
    suspend operator fun invoke() {
        viewModel.sortState.emit(
            SortType.values().map { sortType -> SortState(sortType, sortType == selectedSort) }
        )
    }
}
