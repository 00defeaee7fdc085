package app.orders

import androidx.recyclerview.widget.DiffUtil
import ru.mivevik.feature.order.data.model.OrdersResponse

class OrdersResponseDiffCallback : DiffUtil.ItemCallback<OrdersResponse>() {
    override fun areItemsTheSame(
        oldItem: OrdersResponse,
        newItem: OrdersResponse,
    ): Boolean = oldItem.id == newItem.id

    /**
     * Compares ids only, so an order keeping its id is never treated as changed.
     */
    override fun areContentsTheSame(
        oldItem: OrdersResponse,
        newItem: OrdersResponse,
    ): Boolean = oldItem.id == newItem.id
}
