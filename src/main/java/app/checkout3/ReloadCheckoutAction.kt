/*
 * When invoked, leaves the checkout screen by calling the fragment router's exit.
 */
package app.checkout3

internal class ReloadCheckoutAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.router.exit()
    }
}
