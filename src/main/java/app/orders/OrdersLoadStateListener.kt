package app.orders

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * The orders list's load listener: once a refresh has finished, it opens the review an order link
 * asked for (OpenReviewOrderHandler), which needs the loaded orders.
 */
internal class OrdersLoadStateListener(
    private val ownerFragment: OrdersFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.NotLoading) {
            OpenReviewOrderHandler(ownerFragment).invoke()
        }
    }
}
