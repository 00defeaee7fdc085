/*
 * Disables the payment buttons, then shows a dialog with a fixed resource message. Its retry
 * button runs a city update, and its cancel button exits checkout through the router.
 */
package app.checkout3

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uz.uzum.app.R

// Shows an error dialog when the terminal data could not be loaded.
private class TerminalDataErrorHandler(private val checkoutFragment: CheckoutFragment) : Function1<String, Unit> {
    override fun invoke(error: String) {
        checkoutFragment.run {
            setPaymentButtonsActive(false)
            val context = requireContext()
            val onPositiveButtonClick = UpdateCitiesFunction(viewModel)
            val onNegativeButtonClick = ReloadCheckoutAction(this)
            // Because the dialog is not cancellable, back presses and outside taps cannot dismiss
            // it, so the user must choose retry or cancel.
            MaterialAlertDialogBuilder(context)
                .setMessage(R.string.terminal_data_loading_error_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_dialog_repeat_action_text) { _, _ -> onPositiveButtonClick() }
                .setNegativeButton(R.string.alert_dialog_cancel_action_text) { _, _ -> onNegativeButtonClick() }
                .show()
        }
    }
}
