package app.catalog

import android.view.View
import app.orders.OrdersAdapter
import ru.mivevik.feature.order.data.model.OrdersResponse

/**
 * Click on a button of an order row of [adapter]; [action] says which: 1 shows the order's items
 * (the row is rebound expanded).
 */
class ActionClickListener(
    private val action: Int,
    private val adapter: OrdersAdapter,
    private val holder: OrdersAdapter.OrderViewHolder,
    private val response: OrdersResponse
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                adapter.expandedOrders[response.id] = true
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
