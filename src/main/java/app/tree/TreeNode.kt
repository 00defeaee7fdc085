package app.tree

/** A category of the catalog tree, with the categories under it and, below the root, the one above it. */
class TreeNode(
    val id: Long,
    val title: String,
    val parent: TreeNode?,
) {
    val children: MutableList<TreeNode> = mutableListOf()
}
