/*
 * A no-argument callback that opens the login screen through the fragment.
 */
package app.checkout3

class RefreshCheckoutAction(
    private val fragment: CheckoutFragment
) : () -> Unit {

    override fun invoke() {
        fragment.openLogin()
    }
}
