/*
 * Callback that passes the applied promo amount and this key to the fragment's onPromocodeApplied.
 */
package app.checkout3

class UpdateAmountLambda(private val fragment: CheckoutFragment, private val key: String) :
    (Double) -> Unit {
    override fun invoke(amount: Double) {
        fragment.onPromocodeApplied(amount, key)
    }
}
