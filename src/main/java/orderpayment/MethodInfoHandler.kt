package orderpayment

import app.postpaid.warning.PostpaidWarningSheet
import payment.options.PaymentMethod

class MethodInfoHandler(private val fragment: OrderPaymentFragment) : (PaymentMethod) -> Unit {

    override fun invoke(method: PaymentMethod) {
        val url = method.stateDetails.url
        // Uses childFragmentManager, so the sheet belongs to this fragment rather than its parent.
        PostpaidWarningSheet.show(fragment.childFragmentManager, url)
    }
}
