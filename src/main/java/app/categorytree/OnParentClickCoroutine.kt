/*
 * Re-renders the category tree around the clicked parent node by handing it to the view model.
 */
package app.categorytree

import category.CategoryTreeNode

internal class OnParentClickCoroutine(
    private val viewModel: CategoryTreeViewModel,
    private val parent: CategoryTreeNode,
) {

    suspend operator fun invoke() {
        viewModel.renderBySelectedCategory(parent)
    }
}
