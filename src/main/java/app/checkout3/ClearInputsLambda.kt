/*
 * Ignores its string argument, runs validateAndSubmit, then resets the payment buttons.
 */
package app.checkout3

class ClearInputsLambda(
    private val fragment: CheckoutFragment
) : (String) -> Unit {

    override fun invoke(str: String) = with(fragment) {
        validateAndSubmit()
        resetPaymentButtons()
    }
}
