/*
 * When invoked, it builds and shows a non-cancelable alert with repeat and cancel buttons. It
 * ignores its argument and keeps the created dialog on the fragment.
 */
package app.catalog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uz.uzum.app.R

class ShowBadInternetDialog(private val categoryFragment: CategoryFragment) : Function1<Void?, Unit> {
    override fun invoke(r: Void?) {
        val fragment = categoryFragment
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        val dialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.dialog_bad_internet_message_title)
            .setMessage(R.string.dialog_bad_internet_message_description)
            .setCancelable(false)
            .setPositiveButton(R.string.alert_dialog_repeat_action_text, DialogClickListener(0, fragment))
            .setNegativeButton(R.string.alert_dialog_cancel_action_text, DialogDismissListener(0))
        // The dialog is stored in badInternetDialog before show, so the fragment holds the visible
        // dialog.
        dialogBuilder.create().also { fragment.badInternetDialog = it }.show()
    }
}
