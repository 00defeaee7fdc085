/*
 * Rechecks button validity, then sets the payment buttons inactive, in that order.
 */
package app.checkout3

class DisableButtonsLambda(
    private val fragment: CheckoutFragment
) : () -> Unit {

    override fun invoke() = with(fragment) {
        buttonController.updateValidity()
        setPaymentButtonsActive(false)
    }
}
