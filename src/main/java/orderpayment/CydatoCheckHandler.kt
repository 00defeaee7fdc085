/*
 * Runs the status check as a string callback and ignores the string. A failed check reopens the
 * payment.
 */
package orderpayment

import app.util2.CoreUtils
import kotlinx.coroutines.launch
import payment.options.PaymentIdUrlAction

class CydatoCheckHandler(private val fragment: OrderPaymentFragment,
                         private val payMethod: PaymentIdUrlAction) : (String) -> Unit {

    override fun invoke(it: String) {
        CoreUtils.getLifecycleScope(fragment).launch {
            cydatoStatusCheck(fragment, payMethod, true)
        }
    }
}
