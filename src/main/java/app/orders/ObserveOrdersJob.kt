/*
 * Submits each paging emission from the view model to the orders adapter while the view is
 * STARTED. When the from_orders_card flag is set, it scrolls to the stored order_id position, then
 * resets that stored value to 0.
 */
package app.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.caltetix.android.adapters.CustomLayoutManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun ObserveOrdersJob(ownerFragment: OrdersFragment) {
    ownerFragment.viewModel.paymentBlocks
        .flowWithLifecycle(ownerFragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest { pagingData -> coroutineScope {
            // UNDISPATCHED starts the suspending submitData at once in its own child, so the
            // scroll below runs without waiting for it. collectLatest cancels it on the next
            // emission.
            launch(start = CoroutineStart.UNDISPATCHED) { ownerFragment.ordersAdapter.submitData(pagingData) }
            if (ownerFragment.getSharedPreferences().getBoolean("from_orders_card", false)) {
                val position = ownerFragment.getSharedPreferences().getInt("order_id", 0)
                val layoutManager = ownerFragment.binding.orderRecycler.layoutManager as CustomLayoutManager?
                layoutManager?.scrollToPositionWithOffset(position, 0)
            }
            ownerFragment.getSharedPreferences().edit().putInt("order_id", 0).apply()
        } }
}
