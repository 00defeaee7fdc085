/*
 * Shows a title and a message in a Compose bottom sheet whose close action dismisses it.
 * InfoDialogLauncher.show packs both strings into the arguments and shows the sheet under its
 * class-name tag.
 */
package app.payment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.payment.webview.compose.InfoBottomSheetContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util2.classNameOf

class InfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            // Arguments are read inside the composition, and a missing or null value shows as
            // empty text.
            val title = requireArguments().getString("title", "")
            val message = requireArguments().getString("message", "")
            InfoBottomSheetContent(
                title = title,
                message = message,
                onClose = {
                    dismiss()
                }
            )
        }
    }

    object InfoDialogLauncher {
        fun show(fm: FragmentManager, title: String, message: String) {
            // Unlike show2 in the web view sheet, this uses DialogFragment.show, which adds and
            // commits in one call.
            InfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                }
            }.show(fm, InfoBottomSheet::class.classNameOf())
        }
    }
}
