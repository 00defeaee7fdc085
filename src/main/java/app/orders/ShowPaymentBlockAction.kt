/*
 * Throttles payment block clicks using a timestamp stored on the adapter. A click that passes
 * records the current time, then asks the adapter to run its order action. That call passes the
 * order response, the address formatted with the view holder's context, and true. The block that
 * was clicked is not used; only the captured response matters.
 */
package app.orders

import app.ui.recycler.context
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.feature.order.data.model.PaymentBlockResponse

/**
 * Forwards a payment block click to the adapter's order action, at most once per 500 ms.
 */
class ShowPaymentBlockAction(
    private val presenter: OrdersAdapter,
    private val response: OrdersResponse,
    private val listener: OrdersAdapter.OrderViewHolder
) : Function1<PaymentBlockResponse, Unit> {
    override fun invoke(paymentBlockResponse: PaymentBlockResponse) {
        val now = System.currentTimeMillis()
        // For example, clicks at 1000 ms and 1300 ms are only 300 ms apart, so the second is
        // ignored, while a click at 1600 ms passes. The timestamp lives on the adapter, so the
        // throttle applies across every block that shares that adapter.
        if (now - presenter.lastRefreshTime > 500) {
            presenter.lastRefreshTime = System.currentTimeMillis()
            val ctx = listener.context
            presenter.onOrderAction(
                response,
                OrdersAdapter.formatAddress(response, ctx),
                true
            )
        }
    }
}
