/*
 * A shop suggestion that equals another only when id, title, avatar, url and searchQuery all
 * match; position is ignored.
 */
package search.suggest

import app.search.suggest2.SearchQuery

class ShopSuggest(
        val id: Int,
        val title: String,
        val avatar: String?,
        val url: String,
        override var searchQuery: SearchQuery
): SearchSuggest(searchQuery) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopSuggest) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (avatar != other.avatar) return false
        if (url != other.url) return false
        // searchQuery is a var, so changing it changes equality and hash.
        if (searchQuery != other.searchQuery) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        // A null avatar adds 0, and each field is folded in with multiplier 31 starting from id.
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopSuggest(id=$id, title=$title, avatar=$avatar, url=$url, searchQuery=$searchQuery)"
    }
}
