package app.popup2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PopupProperties
import ru.mivevik.data.models.popup.PopupModel
import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel
import uz.uzum.app.R

/**
 * The popup the main screen shows over its content (added under the tag "popup"): a bottom sheet
 * that opens expanded and stays expanded while its content reports a positive peek height. It shows
 * the popup's content: cover, text block, inner action, offer and buttons.
 */
class PopupBottomSheet : BottomSheetDialogFragment() {

    /** What the popup shows; set before the sheet is added. */
    var popupModel: PopupModel? = null

    /** The content's peek height; while positive the sheet snaps back to expanded. */
    var peekHeight: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                popupModel?.let {
                    PopupContent(it, ClosePopupAction(this@PopupBottomSheet), PopupButtonClickHandler(this@PopupBottomSheet),
                        BottomSheetStateSetter(this@PopupBottomSheet), PopupPeekHeightUpdater(this@PopupBottomSheet))
                }
            }
        }

    /** Reports [type] for this popup, with the pressed [button] when there is one. */
    fun sendEvent(type: EventTypes, button: PopupDataButtonModel?) {
        KEAnalytics.reportEvent(
            KEAnalytics.createEvent(type, PopupProperties(popupId = popupModel?.id, actionType = button?.type?.name, title = button?.text))
        )
    }

    fun dismissPopup() = dismiss()

    /** Closes the sheet before the button's screen opens. */
    fun dismissDialogForNavigation() = dismiss()

    fun showError() {
        Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(0, this@PopupBottomSheet))
        }
}
