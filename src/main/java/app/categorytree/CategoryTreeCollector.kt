/*
 * Feeds the view model's stream of node lists into the fragment's adapter, replacing the shown
 * categories and redrawing everything on each emission.
 */
package app.categorytree

import category.CategoryTreeNode
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryTreeCollector(private val fragment: CategoryTreeFragment) {

    /**
     * Like any shared-flow collect, this never returns on its own and ends only when its coroutine
     * is cancelled.
     */
    suspend fun collect() {
        fragment.viewModel.categories.collect(CategoryTreeListCollector(fragment))
    }

    private class CategoryTreeListCollector(
        private val fragment: CategoryTreeFragment
    ) : FlowCollector<List<CategoryTreeNode>> {
        override suspend fun emit(value: List<CategoryTreeNode>) {
            fragment.categoryTreeAdapter.categories = value
            fragment.categoryTreeAdapter.notifyDataSetChanged()
        }
    }
}
