/*
 * Flow collector that forwards each emitted sort list to the sort fragment's adapter through
 * setItems.
 */
package app.sort.ui

import app.sort.SortState
import kotlinx.coroutines.flow.FlowCollector

class SortListCollector(private val fragment: SortFragment) : FlowCollector<List<SortState>> {
    override suspend fun emit(value: List<SortState>) {
        fragment.adapter.setItems(value)
    }
}
