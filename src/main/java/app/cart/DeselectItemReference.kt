/*
 * Deselects an item by emitting a copy of the view model's selected-id set with the given id
 * removed. An id not in the set yields an unchanged copy.
 */
package app.cart

import viewmodel.launchInViewModelScope
import logging.Logger

class DeselectItemReference(private val viewModel: CartViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        Logger.log("DeselectItem $p1")
        val newIds = viewModel.selectedIdsFlow.value.toMutableSet()
        newIds.remove(p1)
        viewModel.launchInViewModelScope {
            viewModel.selectedIdsFlow.emit(newIds)
        }
    }
}
