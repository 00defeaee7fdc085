/*
 * Home block that wraps a list of promo images; equality and hashing depend only on that list.
 */
package ui.mainpage.categories

import app.home.blocks.HomeBlock

class MainPageCategoriesModel(
    items: ArrayList<PromoImageModel>
) : HomeBlock {

    /**
     * The list is the same object that was passed in, exposed through the read-only List type.
     */
    val items: List<PromoImageModel> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainPageCategoriesModel) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        // The list is labelled "models" here, not "items".
        return "MainPageCategoriesModel(models=$items)"
    }
}
