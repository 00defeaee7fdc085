package app.orders

import androidx.recyclerview.widget.DiffUtil
import ru.mivevik.feature.order.data.model.OrdersResponse

class OrdersResponseDiffCallback : DiffUtil.ItemCallback<OrdersResponse>() {
    override fun areItemsTheSame(
        oldItem: OrdersResponse,
        newItem: OrdersResponse,
    ): Boolean = oldItem.id == newItem.id

    /**
     * Compares the whole order, so a changed order with the same id is rebound.
     */
    override fun areContentsTheSame(
        oldItem: OrdersResponse,
        newItem: OrdersResponse,
    ): Boolean = oldItem == newItem
}
