/*
 * Passes each received string to the fragment's setAddressText.
 */
package app.checkout3

class TextInputHandler(private val checkoutFragment: CheckoutFragment) : Function1<String, Unit> {
    override fun invoke(input: String) {
        checkoutFragment.setAddressText(input)
    }

}
