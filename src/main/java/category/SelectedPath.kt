/*
 * Turns a selected category path into the list a category screen shows: the nodes walked from the
 * root, then the last node's children, or its siblings instead of it when it is a leaf. The last
 * node reached is returned with the list.
 */
package category

fun collectSelectedPath(
    root: CategoryTreeNode,
    selected: SelectedCategory
): Pair<ArrayList<CategoryTreeNode>, CategoryTreeNode> {

    val tempListCategory = ArrayList<CategoryTreeNode>()
    var currentNode = root
    var parent = root

    // An id equal to the current node's id adds a copy of that node without moving down; an id
    // matching no child is skipped.
    for ((index, nodeId) in selected.path.withIndex()) {
        val found = currentNode.children.find { it.id == nodeId }
        if (nodeId == currentNode.id) {
            tempListCategory.add(
                CategoryTreeNode(
                    id = currentNode.id,
                    title = currentNode.title,
                    children = currentNode.children,
                    path = currentNode.path,
                    iconPath = currentNode.iconPath
                )
            )
        } else if (found != null) {
            currentNode = CategoryTreeNode(
                id = found.id,
                title = found.title,
                children = found.children,
                path = found.path,
                iconPath = found.iconPath
            )
            tempListCategory.add(currentNode)
        }
        // Parent is the node reached at the second-to-last id; with a one-id path it stays the
        // root.
        if (index == selected.path.size - 2) {
            parent = currentNode
        }
    }
    // Path [A, B] with B a leaf: the list A, B loses B and gains A's children, B among them.
    if (currentNode.children.isEmpty()) {
        tempListCategory.remove(currentNode)
        tempListCategory.addAll(parent.children)
    } else {
        tempListCategory.addAll(currentNode.children)
    }
    return Pair(tempListCategory, currentNode)
}
