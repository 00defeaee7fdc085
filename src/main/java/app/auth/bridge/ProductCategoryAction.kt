/*
 * Contract for opening a category by its ids, root page type, title and a replace flag.
 */
package app.auth.bridge

interface ProductCategoryAction {
    fun openCategory(categoryId: Long?, categoryPropertyId: Long?, rootPageTypeValue: String, title: String?, replace: Boolean)
}
