/*
 * Shows the chosen payment method's long state description in a warning sheet, using the
 * fragment's child fragment manager.
 */
package orderpayment

import app.postpaid.warning.PostPaidDisabledWarningSheet
import payment.options.PaymentMethod

class MethodInfoHandler(private val fragment: OrderPaymentFragment) : (PaymentMethod) -> Unit {

    override fun invoke(method: PaymentMethod) {
        val message = method.stateDetails.longDescription
        PostPaidDisabledWarningSheet.show(fragment.childFragmentManager, message)
    }
}
