/*
 * Forwards an integer amount from a fragment result bundle to a quantity change handler.
 */
package app.sheet

import android.os.Bundle
import app.cart.ItemQuantityChangeHandler

class AmountSetResultListener(private val listener: ItemQuantityChangeHandler) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // Results without the key are ignored.
        if (result.containsKey("ACTION_AMOUNT_SET")) {
            val amount: Int = result.getInt("ACTION_AMOUNT_SET")
            listener(amount)
        }
    }
}
