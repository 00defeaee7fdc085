/*
 * A product suggestion compared and hashed by all seven constructor properties; the inherited
 * position plays no part in either.
 */
package search.suggest

import app.search.suggest2.SearchQuery

class ProductSuggest(
        val productId: Int,
        val title: String,
        val fullPrice: Double,
        val sellPrice: Double,
        val isAdult: Boolean,
        val imageUrl: String,
        override var searchQuery: SearchQuery
): SearchSuggest(searchQuery) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSuggest) return false

        if (productId != other.productId) return false
        if (title != other.title) return false
        // Prices are compared with compareTo rather than ==, so two prices count as equal exactly
        // when compareTo returns 0.
        if (fullPrice.compareTo(other.fullPrice) != 0) return false
        if (sellPrice.compareTo(other.sellPrice) != 0) return false
        if (isAdult != other.isAdult) return false
        if (imageUrl != other.imageUrl) return false
        // searchQuery is mutable, so changing it alters equality and hash for an instance already
        // stored in a set or map.
        if (searchQuery != other.searchQuery) return false

        return true
    }

    /**
     * The hash starts from productId and folds in each property with multiplier 31, where isAdult
     * adds 1 for true and 0 for false.
     */
    override fun hashCode(): Int {
        var result = productId
        result = 31 * result + title.hashCode()
        result = 31 * result + fullPrice.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + (if (isAdult) 1 else 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductSuggest(productId=$productId, title=$title, fullPrice=$fullPrice, sellPrice=$sellPrice, isAdult=$isAdult, imageUrl=$imageUrl, searchQuery=$searchQuery)"
    }
}
