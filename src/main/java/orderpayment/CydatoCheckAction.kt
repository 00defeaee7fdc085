/*
 * Launches a payment status check in the fragment's lifecycle scope when called with no arguments.
 */
package orderpayment

import app.util2.CoreUtils
import kotlinx.coroutines.launch
import payment.options.PaymentIdUrlAction

class CydatoCheckAction(private val fragment: OrderPaymentFragment,
                        private val payMethod: PaymentIdUrlAction) : () -> Unit {

    override fun invoke() {
        CoreUtils.getLifecycleScope(fragment).launch {
            // Passing false means a failed check does not reopen the payment.
            cydatoStatusCheck(fragment, payMethod, false)
        }
    }
}
