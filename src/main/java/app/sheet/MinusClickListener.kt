/*
 * Works on the same kind of shared IntRef as the plus listener and undoes its greyed plus state.
 */
package app.sheet

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import kotlin.jvm.internal.Ref
import uz.uzum.app.R

/** The minus button of [CartAmountBottomSheet]: one less, down to 1, where it is disabled. */
class MinusClickListener(
    private val amount: Ref.IntRef,
    private val amountTV: TextView,
    private val plusSign: ImageButton,
    private val minusSign: ImageButton,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Taps that arrive at 1 or less leave the amount as it is.
        if (amount.element <= 1) return
        amount.element--
        amountTV.text = amount.element.toString()
        plusSign.setBackgroundResource(R.drawable.ripple_filled_button)
        // For example, going from 2 to 1 greys and disables minus until the plus listener enables
        // it again.
        if (amount.element <= 1) {
            minusSign.setBackgroundResource(R.drawable.plus_button_disabled)
            minusSign.isEnabled = false
        }
    }
}
