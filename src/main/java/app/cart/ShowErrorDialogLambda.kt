/*
 * Shows an error dialog with the given message when fragment.c0() returns true, building it with
 * fragment.A0(). The dialog cannot be cancelled, so the user must choose a button. The repeat
 * button runs a FragmentAddTransaction created for the fragment, and the cancel button runs
 * NoOpAction.
 */
package app.cart

import app.base2.FragmentAddTransaction
import app.base2.NoOpAction
import app.dialog.AlertDialogBuilder
import uz.uzum.app.R

class ShowErrorDialogLambda(
    private val fragment: CartFragment
) : Function1<String?, Unit> {
    override fun invoke(errorMessage: String?) {
        // When c0() returns false, the message is dropped and no dialog appears.
        if (fragment.c0()) {
            val onPositiveButtonClickActions = FragmentAddTransaction(fragment)
            val onNegativeButtonClickActions = NoOpAction
            if (fragment.c0()) {
                // Non-cancelable error dialog offering to repeat the action or cancel
                AlertDialogBuilder(fragment.A0())
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.alert_dialog_repeat_action_text) { _, _ ->
                        onPositiveButtonClickActions()
                    }
                    .setNegativeButton(R.string.alert_dialog_cancel_action_text) { _, _ ->
                        onNegativeButtonClickActions()
                    }
                    .show()
            }
        }
    }
}
