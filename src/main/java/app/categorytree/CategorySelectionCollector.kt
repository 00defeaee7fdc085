/*
 * Feeds the view model's selection stream into the fragment's adapter, marking each emitted node
 * as selected and redrawing the whole list.
 */
package app.categorytree

import category.CategoryTreeNode
import kotlinx.coroutines.flow.FlowCollector

internal class CategorySelectionCollector(private val fragment: CategoryTreeFragment) {

    /**
     * A shared flow never completes, so this suspends until the launching coroutine is cancelled.
     */
    suspend fun collect() {
        fragment.viewModel.selections.collect(CategorySelectionUpdater(fragment))
    }

    class CategorySelectionUpdater(private val fragment: CategoryTreeFragment) :
        FlowCollector<CategoryTreeNode> {
        override suspend fun emit(value: CategoryTreeNode) {
            fragment.categoryTreeAdapter.selectedCategory = value
            fragment.categoryTreeAdapter.notifyDataSetChanged()
        }
    }
}
