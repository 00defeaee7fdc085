/*
 * setFavorite takes no arguments and holds no state. It only forwards this scope's router to the
 * screen named favorite, built from BackButtonScreen(true), with clearContainer set.
 */
package app.auth.bridge

import app.fragments.BackButtonScreen
import app.navigation4.FragmentScreen

class FavoriteActionImpl(scopeId: String) : ScopedBase(scopeId), FavoriteAction {
    override fun setFavorite() {
        router.forward(
            screen = FragmentScreen(
                screenName = "favorite",
                fragmentFactory = BackButtonScreen(true)
            ),
            clearContainer = true
        )
    }
}
