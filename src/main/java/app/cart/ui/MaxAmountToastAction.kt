/*
 * Shows the max-amount toast, throttled by a last-shown time kept in a shared LongRef.
 */
package app.cart.ui

import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref
import uz.uzum.app.R

private class MaxAmountToastAction(
    private val lastToastTime: Ref.LongRef,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Shows the toast at most once every 3 seconds.
        if (now - lastToastTime.element > 3000) {
            Toast.makeText(context, R.string.max_amount_chosen, Toast.LENGTH_SHORT).show()
            // The time is stamped only after showing, so skipped calls do not extend the window;
            // e.g. last shown at 10000 ms, a call at 13000 is skipped and one at 13001 shows.
            lastToastTime.element = System.currentTimeMillis()
        }
    }
}
