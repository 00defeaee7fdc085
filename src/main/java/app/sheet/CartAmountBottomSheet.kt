/*
 * Shows a bottom sheet for choosing a cart item amount, starting from the currentAmount argument
 * and bounded by maxAmount. onCreateView reads both from the arguments, which must be set because
 * requireArguments throws otherwise. It then draws the starting state and hands one shared IntRef
 * to the plus and minus click listeners and the dismiss listener. The dismiss listener is stored
 * on the fragment and called from onDismiss before the default dismissal runs.
 */
package app.sheet

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import uz.uzum.app.R

class CartAmountBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView, so if the view is never created it stays null and onDismiss calls
     * nothing extra.
     */
    private var amountDismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        amountDismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bottom_sheet_cart_amount, container, false)
        val plusSign: ImageButton = v.findViewById(R.id.plus_sign)
        val minusSign: ImageButton = v.findViewById(R.id.minus_sign)
        val amountTV: TextView = v.findViewById(R.id.amount)
        val coordinatorLayout: CoordinatorLayout = v.findViewById(R.id.coordinator)
        // Shared with the click and dismiss listeners so they see the current amount
        val amount = Ref.IntRef()
        amount.element = requireArguments().getInt("currentAmount")
        val max: Int = requireArguments().getInt("maxAmount")
        coordinatorLayout.setBackgroundColor(Color.TRANSPARENT)
        amountTV.text = amount.element.toString()
        // At 1 or less the minus button starts disabled; for example, a currentAmount of 1 shows 1
        // with minus greyed out and not clickable.
        if (amount.element <= 1) {
            minusSign.setBackgroundResource(R.drawable.plus_button_disabled)
            minusSign.isEnabled = false
        }
        // At or above the maximum the plus button starts with the disabled background.
        if (amount.element >= max) {
            plusSign.setBackgroundResource(R.drawable.plus_button_disabled)
        }

        plusSign.setOnClickListener(CartCharacteristic(amount, max, amountTV, minusSign, plusSign, coordinatorLayout, this))
        minusSign.setOnClickListener(MinusClickListener(amount, amountTV, plusSign, minusSign))
        // Invoked from onDismiss, since the fragment owns the dialog's dismiss listener.
        amountDismissListener = AmountDismissListener(this, amount)

        return v
    }
}
