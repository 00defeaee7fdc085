/*
 * Shows the cart item menu sheet and builds two actions for the tapped item. Both actions are
 * handed to a MenuActionHandler, which receives the sheet's result under the
 * "MenuBottomSheetDialog" key.
 */
package app.cart

import androidx.fragment.app.setFragmentResultListener
import app.cart.model2.CartItem
import app.sheet.CartMenuSheet
import app.sheet.MenuActionHandler

class ShowMenuDialogFunction(private val fragment: CartFragment) : (CartItem) -> Unit {
    override operator fun invoke(item: CartItem) {
        
        val deleteActionLambda = CartItemActionLambda(fragment, item)
        val moveActionLambda = MoveToFavoritesActionLambda(fragment, item)
        
        CartMenuSheet().also { menuDialog ->
            menuDialog.show(fragment.childFragmentManager, CartMenuSheet::class.java.simpleName)
            // This follows show because the sheet's parent manager is only set after show.
            menuDialog.setFragmentResultListener(
                "MenuBottomSheetDialog",
                MenuActionHandler(deleteActionLambda, moveActionLambda)
            )
        }
    }

}
