package app.auth.bridge

import app.fragments.BackButtonScreen
import app.navigation4.FragmentScreen

class FavoriteActionImpl(scopeId: String) : ScopedBase(scopeId), FavoriteAction {
    override fun setFavorite() {
        // BackButtonScreen receives true, and the screen is registered in the router under the key
        // favorite.
        router.forward(
            screen = FragmentScreen(
                key = "favorite",
                fragment = BackButtonScreen(true)
            ),
            replace = true
        )
    }
}
