package app.category.filter

import app.coroutines.CoroutineBuilders
import app.search.filters.GetFiltersQuery
import category.CategoryTreeNode

/**
 * Builds a tree structure of categories from a tree-like list.
 */
object CategoryTreeBuilder {
    /**
     * Builds the category tree from the category list.
     * @param root The root category node.
     * @param categoryMap Map of category parent id and child categories.
     * @param fullPathMap Full category id path of each category. Path contains all the category ids starting from the root ones.
     */
    internal fun buildTree(
        root: GetFiltersQuery.Category,
        categoryMap: LinkedHashMap<Int, MutableList<GetFiltersQuery.Category>>,
        fullPathMap: LinkedHashMap<Int, MutableList<Long>>,
        customRoot: Long,
    ): CategoryTreeNode {
        // The parent's path must already be in fullPathMap, which holds when the parent was built
        // earlier in this walk; otherwise building fails.
        val rootId = root.id.toLong()
        val rootTitle = root.title
        val rootIcon = root.icon

        val parentLongId = root.parent?.id

        val fullPath = if (parentLongId == null) {
            CoroutineBuilders.pathOf(rootId).also { fullPathMap[root.id] = it }
        } else {
            val parentPath = fullPathMap[parentLongId]
                ?: error("Impossible to build the tree, which child category has more than one parent")

            // Copies the parent path so the parent's list is not changed, e.g. parent [1, 5] gives
            // child [1, 5, 9].
            val newPath = ArrayList(parentPath).apply {
                add(rootId)
            }
            newPath.also { fullPathMap[root.id] = it }
        }

        // A category with no entry in categoryMap becomes a leaf.
        val children = categoryMap[root.id]?.map {
            buildTree(it, categoryMap, fullPathMap, customRoot)
        } ?: emptyList()

        return CategoryTreeNode(
            id = rootId,
            title = rootTitle,
            iconPath = rootIcon,
            path = fullPath,
            children = children
        )
    }
}
