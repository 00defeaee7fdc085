/*
 * Adds an id to the current selection and hands the enlarged set to selectItem.
 */
package app.cart

import logging.Logger

class SelectItemFunction(private val viewModel: CartViewModel) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        viewModel.run {
            Logger.debug("SelectItem $it")
            val oldSet = selectedIdsFlow.value
            // The stored set is copied, not changed; an id that is already selected leaves the new
            // set equal to the old one.
            val newSet = oldSet.toMutableSet() + it
            selectItem(viewModel, newSet)
        }
    }
}
