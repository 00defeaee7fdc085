/*
 * Opens the search screen in this scope with clearContainer set. The query becomes the search
 * query, type becomes the category id, and value turns synonym correction on or off.
 */
package app.auth.bridge

import app.fragments.Screens

class SearchFavoriteAction(scopeId: String) : ScopedBase(scopeId), FavoriteStateAction {
    override fun setFavorite(query: String, type: Long?, value: Boolean) {
        router.forward(
            screen = Screens.searchScreen(categoryId = type, searchQuery = query, scopeId = scopeId, useSynonymCorrection = value),
            clearContainer = true
        )
    }
}
