/*
 * Contract taking a query, an optional numeric type and a boolean flag.
 */
package app.auth.bridge

interface FavoriteStateAction {
    fun setFavorite(query: String, type: Long?, value: Boolean)
}
