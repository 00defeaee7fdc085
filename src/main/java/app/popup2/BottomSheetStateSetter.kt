package app.popup2

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Passes a value from the popup content to the dialog's bottom sheet behavior.
 */
class BottomSheetStateSetter(private val popup: PopupBottomSheet) : Function1<Int, kotlin.Unit> {
    /**
     * Throws if the popup's dialog is null or is not a BottomSheetDialog.
     */
    override fun invoke(value: Int) {
        (popup.dialog as BottomSheetDialog).behavior.peekHeight = value
    }
}
