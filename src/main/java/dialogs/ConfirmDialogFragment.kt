package dialogs

import androidx.fragment.app.DialogFragment

/** A dialog that asks the user to confirm; its close button closes it. */
class ConfirmDialogFragment : DialogFragment() {

    fun onCloseClicked() {
        dismiss()
    }
}
