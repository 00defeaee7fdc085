package app.cart.ui2

import android.view.View
import app.orders.OrdersAdapter
import ru.mivevik.feature.order.data.model.OrdersResponse

/**
 * Click on a button of an order row of [adapter]; [action] says which: 1 hides the order's items
 * (the row is rebound collapsed).
 */
class IndexedClickListener(
    private val action: Int,
    private val adapter: OrdersAdapter,
    private val response: OrdersResponse,
    private val holder: OrdersAdapter.OrderViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                adapter.expandedOrders[response.id] = false
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
