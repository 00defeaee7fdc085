/*
 * Expands a bottom sheet dialog fully when it is shown and keeps it from resting in the collapsed
 * state. With classId 0 the sheet is found on target itself, and the dialog argument is not used.
 * Otherwise the shown dialog's sheet is expanded, then the popup fragment stores a shown flag in
 * its preferences and sends a popup view event.
 */
package orderpayment

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import events.sendWithSetup
import popup.PopupDialogFragment
import popup.PopupViewTracker
import uz.uzum.app.R

class DialogOnShowListener(
    val target: View.OnCreateContextMenuListener,
    val classId: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // classId 0: target is the dialog itself; otherwise target is the onboarding popup fragment
        when (classId) {
            0 -> {
                val ownDialog = target as Dialog
                BottomSheetBehavior.from(
                    ownDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // skipCollapsed makes a downward drag hide the sheet instead of stopping it at
                    // its peek height.
                    skipCollapsed = true
                }
            }
            else -> {
                val fragment = target as PopupDialogFragment
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(
                    bottomSheet as FrameLayout
                ).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
                val editor = fragment.prefsHolder.prefs.edit()
                // This flag is written again every time the popup is shown, and apply() saves it
                // asynchronously.
                editor.putBoolean("dratanex.onboarding.popup.shown", true)
                editor.apply()
                fragment.analytics.sendWithSetup(PopupViewTracker)
            }
        }
    }
}
