/*
 * Forwards a cell click to the view's current onCategoryClicked callback, if one is set.
 */
package categories.ui

import ui.mainpage.categories.PromoImageModel

class CategoryClickRelay(private val view: CategoriesView): (PromoImageModel) -> Unit {
    override fun invoke(item: PromoImageModel) {
        view.onCategoryClicked?.invoke(item)
    }
}
