/*
 * Makes the payment bottom sheet fill the screen height and open fully expanded whenever its
 * dialog is shown.
 */
package app.payment.checkout

import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uz.uzum.app.R.id as Id

class BottomSheetShowListener(private val fragment: PaymentWebViewFragment) : OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // A null or non-BottomSheetDialog argument makes this cast throw; the fragment's
        // onCreateDialog supplies a BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(Id.design_bottom_sheet) as View?
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet as View)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams

            // Expanding skips the collapsed peek state, so the full-height sheet opens completely.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
