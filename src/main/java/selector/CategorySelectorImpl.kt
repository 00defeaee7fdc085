/*
 * Keeps the last tree passed to setTree and answers every query from it; until then, each query
 * returns null.
 */
package selector

import category.CategoryAndSelection
import category.CategoryTreeNode
import category.SelectedCategory

class CategorySelectorImpl : CategorySelector {
    private var tree: CategoryAndSelection? = null

    override fun setTree(tree: CategoryAndSelection) {
        this.tree = tree
    }

    override fun selectedNode(): SelectedCategory? = tree?.selected

    override fun getSelectedCategory(): CategoryTreeNode? {
        val current = tree ?: return null
        return find(current.tree, current.selected.id)
    }

    override fun currentCategory(): CategoryTreeNode? = tree?.tree

    /**
     * A preorder depth-first search: if several nodes share an id, the first one in child order is
     * returned.
     */
    private fun find(node: CategoryTreeNode, id: Long): CategoryTreeNode? {
        if (node.id == id) return node
        for (child in node.children) {
            find(child, id)?.let { return it }
        }
        return null
    }
}
