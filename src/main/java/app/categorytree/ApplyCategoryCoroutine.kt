package app.categorytree

import category.CategoryAndSelection
import category.CategoryTreeNode
import category.SelectedCategory

internal class ApplyCategoryCoroutine(
    private val viewModel: CategoryTreeViewModel,
    private val category: CategoryTreeNode,
) {

    suspend operator fun invoke() {
        // The pending category is updated before the emit, so it already holds the category when
        // the emission happens; it is chosen in the tree the screen showed (pending, else applied).
        val filterState = viewModel.filterState
        val tree = (filterState.secondaryProvider.currentCategory() ?: filterState.primaryProvider.currentCategory())!!
        filterState.secondaryProvider.setTree(CategoryAndSelection(tree, SelectedCategory(category.id, category.title, category.path)))
        filterState.filterEvents.emit(category)
    }
}
