package selector

import category.CategoryAndSelection
import category.CategoryTreeNode
import category.SelectedCategory

/**
 * Holds the category tree of the filters screen and the category selected in it.
 */
interface CategorySelector {

    fun setTree(tree: CategoryAndSelection)

    fun selectedNode(): SelectedCategory?

    /**
     * The tree's node of the selected category, null while no tree is set or the selection is
     * not in it.
     */
    fun getSelectedCategory(): CategoryTreeNode?

    /** The root of the category tree, null while no tree is set */
    fun currentCategory(): CategoryTreeNode?
}
