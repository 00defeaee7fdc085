/*
 * Runs the fragment's validateAndSubmit each time it is invoked.
 */
package app.checkout3

class ReloadLambda(
    private val fragment: CheckoutFragment
) : () -> Unit {

    override fun invoke() = with(fragment) {
        validateAndSubmit()
    }
}
