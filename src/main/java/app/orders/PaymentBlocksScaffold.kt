/*
 * Hosts PaymentBlocksContent inside the shared compose container, forwarding the blocks, adapter,
 * order response and view holder unchanged.
 */
package app.orders

import androidx.compose.runtime.Composable
import app.ui.compose.setContent
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.feature.order.data.model.PaymentBlockResponse

/**
 * Wraps [PaymentBlocksContent] in the shared compose container.
 */
@Composable
fun PaymentBlocksScaffold(paymentBlocks: List<PaymentBlockResponse>, presenter: OrdersAdapter, response: OrdersResponse, listener: OrdersAdapter.OrderViewHolder) {
    // The inner content receives exactly the four arguments given here.
    setContent {
        PaymentBlocksContent(
            paymentBlocks,
            presenter,
            response,
            listener,
        )
    }

}
