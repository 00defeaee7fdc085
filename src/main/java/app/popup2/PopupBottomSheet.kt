package app.popup2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.mivevik.data.models.popup.PopupModel

/**
 * The popup the main screen shows over its content (added under the tag "popup"): a bottom sheet
 * that opens expanded and stays expanded while its content reports a positive peek height. It shows
 * the popup's text block.
 */
class PopupBottomSheet : BottomSheetDialogFragment() {

    /** What the popup shows; set before the sheet is added. */
    var popupModel: PopupModel? = null

    /** The content's peek height; while positive the sheet snaps back to expanded. */
    var peekHeight: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { popupModel?.let { TextBlock(it.popup.textBlock, it.theme.textBlockModel) } }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(0, this@PopupBottomSheet))
        }
}
