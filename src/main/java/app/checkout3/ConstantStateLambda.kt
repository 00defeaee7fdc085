/*
 * Returns the stored state and ignores the state it is given.
 */
package app.checkout3

class ConstantStateLambda(private val state: PaymentState) : (PaymentState) -> PaymentState {
    override fun invoke(p1: PaymentState): PaymentState = state
}
