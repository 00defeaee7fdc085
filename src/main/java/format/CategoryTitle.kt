package format

import category.CategoryTreeNode

/**
 * A category's title as the category lists show it: indented by its depth in the tree.
 */
fun categoryTitle(node: CategoryTreeNode): String {
    // Add 3 spaces per depth level
    val indent = "   ".repeat(node.path.size)
    return indent + node.title.trim()
}
