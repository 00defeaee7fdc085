/*
 * Pages through order history for one filter, keyed by a zero-based page index. Each load stores
 * the requested load size and fetches that many orders for the page on the IO dispatcher. The
 * OrdersApi is injected lazily. Failures are logged and returned as LoadResult.Error.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import orders.OrdersApi
import ru.mivevik.feature.order.data.model.OrdersResponse

internal class OrderHistoryPagingSource(
    private val filter: String
) : PagingSource<Int, OrdersResponse>(), KoinComponent {
    private val serviceLazy: Lazy<OrdersApi> =
        inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Overwritten with params.loadSize on every load, so 7 applies only before the first load.
     */
    private var currentPage: Int = 7

    /**
     * Recovers the key of the page nearest the anchor: prevKey 2 gives 3, or with no prevKey,
     * nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, OrdersResponse>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrdersResponse> {
        currentPage = params.loadSize
        val nextPage = params.key ?: 0
        return try {
            val orders = withContext(Dispatchers.IO) {
                serviceLazy.value.fetchOrders(filter, currentPage, nextPage)
            }
            // Key 2 with results gives next key 3, while an empty list ends paging with null.
            val nextKey = if (orders.isNotEmpty()) nextPage + 1 else null
            // A null key (the initial load) has no previous page, and key 3 gives previous key 2.
            LoadResult.Page(orders, params.key?.minus(1), nextKey)
        } catch (e: Throwable) {
            Logger.d("Error fetching orders", e)
            LoadResult.Error(e)
        }
    }
}
