/*
 * On each order-amount error signal, shows the minimum order sum toast and disables the payment
 * buttons.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

class OrderAmountErrorEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.showMinOrderSumToast()
        fragment.setPaymentButtonsActive(isEnabled = false)
    }
}
