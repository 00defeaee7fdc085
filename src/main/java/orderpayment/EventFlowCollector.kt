/*
 * Turns each event from the payment methods view model into a step on the order payment fragment:
 * closing it, refreshing it, showing an error alert when only Cydato payment is allowed, or
 * starting a payment. A payment event branches on its action. An empty action does nothing. A
 * checkout or external URL opens a checkout web view in the fragment's child fragment manager. A
 * confirmation action shows a confirmation dialog, and its accept and decline handlers get both
 * the fragment and the action.
 */
package orderpayment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import payment.confirmation.ConfirmationDialog
import payment.options.CheckoutUrlAction
import payment.options.ConfirmationAction
import payment.options.EmptyPaymentAction
import payment.options.ExternalUrlAction
import payment.webview.CheckoutWebViewDialog
import uz.uzum.app.R

internal class EventFlowCollector(
    private val fragment: OrderPaymentFragment
) : FlowCollector<PaymentMethodsViewModel.Event> {
    override suspend fun emit(value: PaymentMethodsViewModel.Event) {
        when (value) {
            is PaymentMethodsViewModel.Event.Close -> fragment.close()
            is PaymentMethodsViewModel.Event.CydatoPaymentOnly -> {
                // OK on this alert is handled by CydatoErrorOkListener.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.error_title)
                    .setMessage(fragment.getString(R.string.cydato_payment_only))
                    .setPositiveButton(fragment.getString(R.string.common_ok), CydatoErrorOkListener())
                    .show()
            }
            is PaymentMethodsViewModel.Event.Refresh -> fragment.refresh()
            is PaymentMethodsViewModel.Event.Payment -> when (val action = value.action) {
                is EmptyPaymentAction -> Unit
                is CheckoutUrlAction -> {
                    // The web view is added with no tag, so each such event adds a new instance.
                    CheckoutWebViewDialog.newInstance(action.url, "uzum_checkout")
                        .show(fragment.childFragmentManager, null)
                }
                is ConfirmationAction -> {
                    // The confirmation dialog goes to the parent fragment manager, while the web
                    // views are children of this sheet.
                    ConfirmationDialog.show(
                        fragment.parentFragmentManager,
                        action.message,
                        ConfirmationDialog.Companion.Mode.Confirmation,
                        ConfirmationAcceptHandler(fragment, action),
                        ConfirmationDeclineHandler(fragment, action)
                    )
                }
                is ExternalUrlAction -> {
                    CheckoutWebViewDialog.newInstance(action.url, "uzum_checkout")
                        .show(fragment.childFragmentManager, null)
                }
            }
        }
    }
}
