package app.orders

import android.view.View
import ru.mivevik.feature.order.data.model.OrdersResponse

/**
 * The pay button of a created order: hands the order and its address to the adapter's order
 * action, at most once per 500 ms (the same lastRefreshTime as the payment blocks).
 */
class CartImpressionTracker(
    private val presenter: OrdersAdapter,
    private val response: OrdersResponse,
    private val holder: OrdersAdapter.OrderViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - presenter.lastRefreshTime > 500) {
            presenter.lastRefreshTime = now
            presenter.onOrderAction(response, OrdersAdapter.formatAddress(response, holder.itemView.context), false)
        }
    }
}
