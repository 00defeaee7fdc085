/*
 * Opens the quantity bottom sheet for a cart item and routes the chosen amount to an
 * ItemQuantityChangeHandler built for that item. The sheet receives its bounds as arguments.
 */
package app.cart

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.cart.model2.CartItem
import app.sheet.AmountSetResultListener
import app.sheet.CartAmountBottomSheet

class ShowAmountDialogFunction(private val fragment: CartFragment) : (CartItem) -> Unit {
    override operator fun invoke(cartItem: CartItem) {
        val amountSetResultListener = AmountSetResultListener(ItemQuantityChangeHandler(fragment,cartItem))
        CartAmountBottomSheet().also {
            it.arguments = Bundle().apply {
                val amount: Int = cartItem.amount
                val amountAvailable: Int = cartItem.amountAvailable
                // The starting amount is clamped to the available stock: amount 5 with 3 available
                // opens at 3, with a maximum of 3.
                putInt("currentAmount", minOf(amount, amountAvailable))
                putInt("maxAmount", amountAvailable)
            }
        }.also { dialog ->
            dialog.show(fragment.childFragmentManager, CartAmountBottomSheet::class.java.simpleName)
            // The listener registers with the sheet's parent manager, which is only set once show
            // has added the sheet, so this call must come after show.
            dialog.setFragmentResultListener(
                "AmountBottomSheetDialog",
                amountSetResultListener
            )
        }
    }

}
