/*
 * Handles the amount sheet's plus tap on a shared IntRef, so the sheet and any other holder of
 * that ref see the new amount.
 */
package app.sheet

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import uz.uzum.app.R

/**
 * The plus button of [CartAmountBottomSheet]: one more, up to [max]; a tap at [max] only says that
 * the maximum is chosen.
 */
class CartCharacteristic(
    private val amount: Ref.IntRef,
    private val max: Int,
    private val amountTV: TextView,
    private val minusSign: ImageButton,
    private val plusSign: ImageButton,
    private val coordinatorLayout: CoordinatorLayout,
    private val sheet: CartAmountBottomSheet,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For example, with max 5: a tap at 4 makes the amount 5 and greys plus, and the next tap
        // only shows the snackbar.
        if (amount.element >= max) {
            Snackbar.make(coordinatorLayout, R.string.you_have_chosen_maximum_available_amount, Snackbar.LENGTH_SHORT).show()
            return
        }
        amount.element++
        amountTV.text = amount.element.toString()
        minusSign.isEnabled = true
        minusSign.setBackgroundResource(R.drawable.ripple_filled_button)
        // Only the drawable changes; plus stays enabled, so a tap at max still reaches the
        // snackbar branch.
        if (amount.element >= max) {
            plusSign.setBackgroundResource(R.drawable.plus_button_disabled)
        }
    }
}
