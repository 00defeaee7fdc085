/*
 * Holds the category tree screen's state in two shared flows that each replay only their latest
 * value: the list of nodes to show and the selected node. On creation it renders the path to the
 * initial selection, and each later render replaces both values.
 */
package app.categorytree

import androidx.lifecycle.ViewModel
import app.filter.FiltersSharedRepository
import selector.CategorySelector
import category.CategoryTreeNode
import category.SelectedCategory
import category.collectSelectedPath
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import util3.ViewFinder.launchInViewModel

/**
 * With no extra buffer, only the single replay slot is used; DROP_OLDEST makes an emit replace the
 * cached value instead of suspending.
 */
private const val BUFFER_CAPACITY = 0

internal class CategoryTreeViewModel internal constructor(
    selectedCategory: CategoryTreeNode,
    private val categoryCache: CategorySelector,
    internal val filterState: FiltersSharedRepository
) : ViewModel() {

    private val categoriesFlow = MutableSharedFlow<List<CategoryTreeNode>>(
        replay = 1,
        extraBufferCapacity = BUFFER_CAPACITY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val categories = categoriesFlow.asSharedFlow()

    val selectionFlow = MutableSharedFlow<CategoryTreeNode>(
        replay = 1,
        extraBufferCapacity = BUFFER_CAPACITY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val selections = selectionFlow.asSharedFlow()

    init {
        launchInViewModel(this) {
            renderBySelectedCategory(selectedCategory)
        }
    }

    suspend fun renderBySelectedCategory(selected: CategoryTreeNode) {
        // Prefers the category from the shared filter state, falls back to the cached one, and
        // throws if neither has data.
        val category = filterState.secondaryProvider.currentCategory() ?: categoryCache.currentCategory()
        ?: error("data should be cached")
        // Only the first element of collectSelectedPath's result is used, cast to the node list
        // the adapter displays.
        val pathToNode = collectSelectedPath(
            category,
            SelectedCategory(
                id = selected.id,
                path = selected.path,
                title = selected.title
            )
        ).first as List<CategoryTreeNode>
        categoriesFlow.emit(pathToNode)
        selectionFlow.emit(selected)
    }
}
