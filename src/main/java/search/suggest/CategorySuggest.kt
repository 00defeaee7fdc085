/*
 * A category suggestion whose equality and hash cover all five constructor properties but not the
 * inherited position.
 */
package search.suggest

import app.search.suggest2.SearchQuery

class CategorySuggest(
        val id: Int,
        val title: String,
        val iconUrl: String?,
        val parentCategoryTitle: String,
        override var searchQuery: SearchQuery,
): SearchSuggest(searchQuery) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategorySuggest) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (iconUrl != other.iconUrl) return false
        if (parentCategoryTitle != other.parentCategoryTitle) return false
        // searchQuery is a var, so changing it after the object is placed in a hash-based set or
        // map changes its equality and hash.
        if (searchQuery != other.searchQuery) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from id and folds in each field with multiplier 31, and a null iconUrl
        // adds 0.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + parentCategoryTitle.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategorySuggest(id=$id, title=$title, iconUrl=$iconUrl, parentCategoryTitle=$parentCategoryTitle, searchQuery=$searchQuery)"
    }
}
