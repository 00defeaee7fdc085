package app.notifications3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener that handles loading items in chunks.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    private val visibleThreshold: Int = 10
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount

        // Only works in a NotificationsScrollListener; any other subclass throws
        // ClassCastException here.
        val activity = (this as NotificationsScrollListener).activity
        /**
         * Proceed further only if the last page isn't yet reached, loading isn't in progress and
         * is  ready to fetch the next page
         */
        if (!activity.hasMorePages && !activity.isLoading &&
            // check if end of the list is reached
            visibleItemCount + firstVisibleItem >= totalItemCount &&
            // check if first item was visible
            firstVisibleItem >= 0 &&
            // check if minimum is at least visibleThreshold
            totalItemCount >= visibleThreshold) {
            val amount = activity.viewModel.amount
            /** This check is made, since it could be that the number of items on the response of
             * the next page is not enough as we expect it in case if it is the last page (e.g., we
             * expect 10 items, but on the actual page there are just 5 items) so there won't be
             * any guessing.
             *
             * If it is not, however, the last page, we can proceed and fetch the next page. */
            if (amount.isNotEmpty() && amount.toInt() > 0 && amount.toDouble() / 10 > activity.viewModel.pageIndex) {
                activity.viewModel.state.value = NotificationsState.IsLastPage(isLastPage = false)
                activity.viewModel.loadNotifications()
            } else {
                activity.viewModel.state.value = NotificationsState.IsLastPage(isLastPage = true)
            }
        }
    }
}
