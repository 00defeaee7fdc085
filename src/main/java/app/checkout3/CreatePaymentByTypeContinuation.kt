/*
 * Ignores the resumed result and calls createPaymentByType with 0L and null.
 */
package app.checkout3

class CreatePaymentByTypeContinuation(private val viewModel: CheckoutViewModel) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return viewModel.createPaymentByType(0L, null)
    }
}
