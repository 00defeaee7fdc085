/*
 * Contract for a parameterless favorite action; FavoriteActionImpl opens the favorite screen.
 */
package app.auth.bridge

interface FavoriteAction {
    fun setFavorite()
}
