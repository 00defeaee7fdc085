/*
 * When the dialog is shown, stretches its bottom sheet view to full height, opens it expanded and
 * attaches the callback held by the injected Lazy. Nothing happens if that view is absent.
 */
package paymentresult

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uz.uzum.app.R

internal class BottomSheetShowListener(
    private val sheet: Lazy<BottomSheetBehavior.BottomSheetCallback>
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Throws ClassCastException if this listener is set on any other dialog type.
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.updateLayoutParams {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(sheet.value)
        }
    }
}
