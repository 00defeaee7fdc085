/*
 * Pushes a tapped category into the view model's selection flow with the non-suspending tryEmit,
 * and logs at debug level when the emit is refused.
 */
package app.categorytree

import category.CategoryTreeNode
import logging.Logger

internal class CategoryItemSelectListener(private val fragment: CategoryTreeFragment) :
    (CategoryTreeNode) -> Unit {

    override fun invoke(selectedItem: CategoryTreeNode) {
        val viewModel = fragment.viewModel
        if (!viewModel.selectionFlow.tryEmit(selectedItem)) {
            Logger.instance.d("Tried to emit $selectedItem but failed")
        }
    }
}
