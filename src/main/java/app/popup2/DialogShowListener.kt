/*
 * Runs after a dialog is shown, and branches on the integer type. The two sheet cases open the
 * sheet fully expanded and attach a state callback bound to their owner. The other case recolors
 * the AlertDialog's positive button. The sheet container is looked up by the Material
 * design_bottom_sheet id once showing, because BottomSheetBehavior.from needs that view.
 */
package app.popup2

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uz.uzum.app.R
import app.ixterel.IxteRelFragment

/**
 * DialogInterface.OnShowListener for bottom sheet and alert dialogs.
 */
class DialogShowListener(
    private val type: Int,
    private val fragment: Any
) : DialogInterface.OnShowListener {
    /**
     * The meaning of type decides what fragment must be: 0 needs a PopupBottomSheet, 1 needs a
     * IxteRelFragment, and any other value needs an AlertDialog. A mismatch throws
     * ClassCastException.
     */
    override fun onShow(dialog: DialogInterface) {
        when (type) {
            0 -> {
                // PopupBottomSheet
                val popup = fragment as PopupBottomSheet
                // The !! throws NullPointerException if the dialog holds no view with that id.
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The state is set before the callback is added, so BottomSheetStateCallback never
                // sees this first expansion.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(BottomSheetStateCallback(popup, behavior))
            }
            1 -> {
                // IxteRelFragment
                val fragment = fragment as IxteRelFragment
                // Same lookup and order as the PopupBottomSheet branch, with the IxteRel callback
                // instead.
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(IxteRelFragment.IxteRelSheetCallback(fragment, behavior))
            }
            else -> {
                val alertDialog = fragment as AlertDialog
                // The dialog argument is not used here. The button comes from the AlertDialog
                // passed as fragment, and parseColor turns the hex string into a color int.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#7000FF"))
            }
        }
    }
}
