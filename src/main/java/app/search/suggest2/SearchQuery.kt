/*
 * Immutable pair of query text and result limit whose equality and hash use both fields, so ("tv",
 * 5) equals another ("tv", 5) but not ("tv", 10).
 */
package app.search.suggest2

class SearchQuery(
    val query: String,
    val limit: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SearchQuery
        if (query != other.query) return false
        return limit == other.limit
    }

    override fun hashCode(): Int = query.hashCode() * 31 + limit
}
