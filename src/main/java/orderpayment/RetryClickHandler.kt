/*
 * A click callback that calls the fragment's retry, which dismisses the sheet.
 */
package orderpayment

internal class RetryClickHandler(
    private val fragment: OrderPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.retry()
    }
}
