/*
 * Maps a result bundle to one of two callbacks based on its "ACTION" string. The request key is
 * never read.
 */
package app.sheet

import android.os.Bundle
import app.cart.CartItemActionLambda
import app.cart.MoveToFavoritesActionLambda

class MenuActionHandler(
    private val onFavorites: CartItemActionLambda,
    private val onRemove: MoveToFavoritesActionLambda,
) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        if (result.containsKey("ACTION")) {
            val action = result.getString("ACTION")
            // A null "ACTION" value, or any string other than "FAVORITES" or "REMOVE", falls
            // through with no call made.
            action?.let {
                when (action) {
                    "FAVORITES" -> onFavorites()
                    "REMOVE" -> onRemove()
                }
            }
        }
    }
}
