/*
 * Refreshes validity through the button controller, then redraws the payment buttons with the
 * address form treated as valid.
 */
package app.checkout3

class ReleaseButtonLambda(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.buttonController.updateValidity()
        fragment.updatePaymentButtons(isAddressFormValid = true)
    }
}
