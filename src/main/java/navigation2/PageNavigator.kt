/*
 * Contract for moving between category pages: pushing one, jumping to a root page, or closing.
 */
package navigation2

interface PageNavigator {
    fun pushPage(categoryId: Long?, parentCategoryId: Long?, pageType: String?)
    fun navigateToRootPage(categoryId: Long?, parentCategoryId: Long?, rootPageTypeValue: String)
    fun close()
}
