/*
 * Sets the popup bottom sheet's peek height when the sheet content reports its size.
 * PopupDialogFragment passes an instance to PopupSheet as setPeekHeight.
 */
package popup

import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetHeightUpdater(
    private val fragment: PopupDialogFragment,
    private val composeView: ComposeView
) : (Int) -> Unit {

    override fun invoke(height: Int) {
        // The fragment's dialog must already exist and be a BottomSheetDialog, as onCreateDialog
        // makes it; otherwise this cast throws.
        val bottomSheetDialog: BottomSheetDialog = fragment.dialog as BottomSheetDialog
        bottomSheetDialog.behavior.peekHeight = composeView.height
    }
}
