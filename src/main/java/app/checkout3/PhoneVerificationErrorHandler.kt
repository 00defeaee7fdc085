/*
 * Receives a phone verification error code. When the code is non-null, it resets the payment
 * buttons, sets an error on the phone field and shows a verification error message; a null code
 * does nothing.
 */
package app.checkout3

import app.base2.BaseFragment.Companion.showMessage
import uz.uzum.app.R

internal class PhoneVerificationErrorHandler(
    val fragment: CheckoutFragment,
) : (Int?) -> Unit {
    override fun invoke(
        errorCode: Int?,
    ) {
        if (errorCode != null) {
            fragment.resetPaymentButtons()
            fragment.binding.phoneCustomEt.setError(fragment.getString(R.string.an_error_occurred_while_trying_to_verify_the_phone_number))
            showMessage(fragment, fragment.getString(R.string.verification_error_text))
        }
    }
}
