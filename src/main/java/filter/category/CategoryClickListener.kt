/*
 * Callback for a click on a category node, usable as a lambda because it is a fun interface.
 */
package filter.category

import category.CategoryTreeNode

fun interface CategoryClickListener {
    fun onCategoryClick(item: CategoryTreeNode)
}
