package app.sheet

import android.content.DialogInterface
import android.os.Bundle
import app.util2.CoreUtils
import kotlin.jvm.internal.Ref

/**
 * Hands the amount chosen in [CartAmountBottomSheet] to its opener when the sheet closes, under the
 * key the opener listens on ("AmountBottomSheetDialog", the amount as ACTION_AMOUNT_SET).
 */
class AmountDismissListener(
    private val sheet: CartAmountBottomSheet,
    private val amount: Ref.IntRef,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val bundle = Bundle()
        bundle.putInt("ACTION_AMOUNT_SET", amount.element)
        CoreUtils.setFragmentResult(bundle, sheet, "AmountBottomSheetDialog")
    }
}
