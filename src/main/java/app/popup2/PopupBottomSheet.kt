package app.popup2

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.mivevik.data.models.popup.PopupModel

/**
 * The popup the main screen shows over its content (added under the tag "popup"): a bottom sheet
 * that opens expanded and stays expanded while its content reports a positive peek height.
 */
class PopupBottomSheet : BottomSheetDialogFragment() {

    /** What the popup shows; set before the sheet is added. */
    var popupModel: PopupModel? = null

    /** The content's peek height; while positive the sheet snaps back to expanded. */
    var peekHeight: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(0, this@PopupBottomSheet))
        }
}
