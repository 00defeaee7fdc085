/*
 * Makes a bottom sheet dialog open fully expanded when it is shown. Mode 0 also sets
 * skipCollapsed, and any other mode only expands.
 */
package ixvino

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uz.uzum.app.R

class ExpandOnShowListener(private val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                // The cast and the !! below throw unless the dialog is a BottomSheetDialog that
                // contains the design_bottom_sheet view.
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, hiding the expanded sheet goes straight to hidden
                // instead of stopping at the collapsed height.
                behavior.skipCollapsed = true
            }

            else -> {
                val bottomSheetDialog = di as BottomSheetDialog

                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
