/*
 * Bottom sheet dialog fragment that shows the popup sheet in Compose and reports closes and
 * engagement to analytics. onCreateView hosts PopupSheet over the shared PopupModel.popups list.
 * It routes the sheet's events to PopupEventHandler and its size reports to
 * BottomSheetHeightUpdater, and both hold this fragment. Analytics and prefs are fetched lazily
 * from the Koin scope on first use.
 */
package popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.popup.PopupComposables.PopupSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import events.EventTarget
import events.sendWithSetup
import orderpayment.DialogOnShowListener
import org.koin.android.ext.android.getKoinScope
import dratanex.DratanexPrefsHolder

class PopupDialogFragment : BottomSheetDialogFragment() {

    /**
     * This stays non-private because PopupEventHandler reads it as well as onCancel.
     */
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<EventTarget>() }
    internal val prefsHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<DratanexPrefsHolder>() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass creating a BottomSheetDialog; BottomSheetHeightUpdater
        // later casts the same dialog again.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(DialogOnShowListener(this, 1))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())

        // The composeView itself is handed to the height updater so it can read the view's
        // measured height.
        composeView.setContent {
            PopupSheet(
                popupModels = PopupModel.popups,
                onEvent = PopupEventHandler(this),
                setPeekHeight = BottomSheetHeightUpdater(
                    fragment = this,
                    composeView = composeView
                )
            )
        }

        return composeView
    }

    /**
     * This runs on back press or an outside tap. The Closed event path instead calls dismiss,
     * which does not go through onCancel, and sends its own POPUP_CLOSED.
     */
    override fun onCancel(dialog: DialogInterface) {
        analytics.sendWithSetup(PopupClosedTracker)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
