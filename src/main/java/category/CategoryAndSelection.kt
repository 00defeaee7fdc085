/*
 * Pairs a category tree with a selected category.
 */
package category

class CategoryAndSelection(
    val tree: CategoryTreeNode,
    val selected: SelectedCategory,
)
