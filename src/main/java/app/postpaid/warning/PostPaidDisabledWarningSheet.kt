/*
 * Warns in a bottom sheet why post-paid is unavailable. The message travels in the arguments, so a
 * recreated sheet shows it again.
 */
package app.postpaid.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util2.classNameOf

/**
 * Tells why the post-paid method can't be chosen; its message travels in the arguments.
 */
class PostPaidDisabledWarningSheet : BottomSheetDialogFragment() {

    /**
     * The message is read afresh on each access and is empty when the key is absent.
     * requireArguments throws if no arguments were set.
     */
    internal val message: String
        get() = requireArguments().getString("message", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { PostPaidDialogContent(this@PostPaidDisabledWarningSheet) } }

    companion object {
        /**
         * Sets those arguments before showing the sheet, with the class's name as the tag.
         */
        fun show(fm: FragmentManager, message: String) {
            PostPaidDisabledWarningSheet().apply {
                arguments = Bundle().apply { putString("message", message) }
            }.show(fm, PostPaidDisabledWarningSheet::class.classNameOf())
        }
    }
}
