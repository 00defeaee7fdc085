package app.categorytree

import category.CategoryTreeNode

internal class ApplyCategoryCoroutine(
    private val viewModel: CategoryTreeViewModel,
    private val category: CategoryTreeNode,
) {

    suspend operator fun invoke() {
        // The cache is updated before the emit, so it already holds the category when the emission
        // happens.
        viewModel.filterState.categoryCache.select(category)
        viewModel.filterState.selectionStore.emit(category)
    }
}
