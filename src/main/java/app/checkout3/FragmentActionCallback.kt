/*
 * Promocode error callback; the message argument is discarded and invoking it only calls the
 * fragment's onPromocodeError.
 */
package app.checkout3

internal class FragmentActionCallback(
    private val fragment: CheckoutFragment,
    @Suppress("UNUSED_PARAMETER") message: String
) : () -> Unit {

    override fun invoke() {
        fragment.onPromocodeError()
    }

}
