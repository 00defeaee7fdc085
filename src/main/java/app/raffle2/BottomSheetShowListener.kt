/*
 * Forces a BottomSheetDialog open as soon as it is shown by looking up its design_bottom_sheet
 * frame and setting that frame's BottomSheetBehavior to expanded. Mode 0 only expands. Any other
 * mode also sets skipCollapsed, so a sheet that is hidden after expanding does not stop at the
 * collapsed height.
 */
package app.raffle2

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import installment.popup.PromoInstallmentPopupFragment
import uz.uzum.app.R

/**
 * Expands the bottom sheet once the dialog is shown; any mode other than 0 also skips the collapsed state.
 */
@Suppress("CanBeVal")
class BottomSheetShowListener(private val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (mode) {
            // The cast and the !! assume a BottomSheetDialog whose layout contains
            // design_bottom_sheet, so any other dialog throws here.
            0 -> (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                .run {
                    BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                }
            else -> PromoInstallmentPopupFragment.Companion
                .let {
                    (di as BottomSheetDialog)
                        .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                        .run { BottomSheetBehavior.from(this) }
                        .apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                        }
                }
        }
    }
}
