/*
 * Passes the block list to PaymentBlockList together with a single ShowPaymentBlockAction as the
 * click callback. That action is built from the adapter, the order response and the view holder.
 */
package app.orders

import androidx.compose.runtime.Composable
import payment.ui.PaymentBlockList
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.feature.order.data.model.PaymentBlockResponse

/**
 * Renders the payment blocks of an order; a click triggers [ShowPaymentBlockAction].
 */
@Composable
fun PaymentBlocksContent(paymentBlocks: List<PaymentBlockResponse>, presenter: OrdersAdapter, response: OrdersResponse, listener: OrdersAdapter.OrderViewHolder) {
    // The action is created anew on each recomposition, holding the current response and holder.
    PaymentBlockList.showPaymentBlocks(
        paymentBlocks,
        ShowPaymentBlockAction(presenter, response, listener),
    )
}
