package app.orders

import androidx.paging.PagingSource
import ru.mivevik.feature.order.data.model.OrdersResponse

/** Makes the orders list's paging source each time the pager refreshes (OrdersViewModel.paymentBlocks). */
typealias OrdersPagingSourceFactory = () -> PagingSource<Int, OrdersResponse>
