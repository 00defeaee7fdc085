/*
 * Composes the payment area from the current courier address state. Order creation goes to
 * CreateOrderAction, and the apply-payment callback goes to OrderSubmitAction, which rereads the
 * same state when clicked.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import courieraddress.CourierAddressState
import vm.ComposeContent

internal class PaymentContent(
    private val paymentState: State<CourierAddressState?>,
    private val viewModel: CheckoutFragment,
) {
    @Composable
    fun Content() {
        ComposeContent(
            paymentState = paymentState.value,
            onCreateOrder = CreateOrderAction(viewModel),
            onApplyPayment = OrderSubmitAction(paymentState, viewModel),
        )
    }
}
