/*
 * Adapts the payment options view model to PaymentOptionsContract. Content renders the current
 * view state and uses the model's onEvent as the callback. updateData delivers new data as an
 * UpdateData event rather than writing to state directly.
 */
package ui.paymentoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.payment.ProductPaymentOptionsData
import ui.paymentoptions.contract.PaymentOptionsContract

internal class PaymentOptionsView(
    private val viewModel: ProductPaymentOptionsViewModel,
) : PaymentOptionsContract {

    @Composable
    override fun Content(modifier: Modifier) {
        PaymentOptionsScreen(
            state = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
            modifier = modifier,
        )
    }

    override fun updateData(data: ProductPaymentOptionsData?) {
        viewModel.onEvent(PaymentOptionsEvent.UpdateData(data))
    }
}
