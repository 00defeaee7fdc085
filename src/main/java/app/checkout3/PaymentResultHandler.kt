/*
 * On success, resets the payment buttons and runs the success order action. On failure, sets
 * dolyameFailure, hides progress on the card and Dolyame buttons and restores their pay labels
 * from resources. It then passes a new exception and a message to another call.
 */
package app.checkout3

import extensions.hideProgress

class PaymentResultHandler(
    private val fragment: CheckoutFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        with(fragment) {
            if (success) {
                resetPaymentButtons()
                successOrderAction()
            } else {
                val exception = Exception("Exception during payment creation")
                dolyameFailure = true
                fun failDolyame() = with(fragment.binding.dolyameBtn) {
                    hideProgress()
                    text = resources.getText(uz.uzum.app.R.string.pay_dolyame)
                }
                fun cardPayFail() = with(fragment.binding.payByCardButton) {
                    hideProgress()
                    text = resources.getText(uz.uzum.app.R.string.pay_with_card)
                }
                cardPayFail()
                failDolyame()
                nm0.a_2.a.f(exception, "Error during the payment")
            }
        }
    }
}
