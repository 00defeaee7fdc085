/*
 * Collects the orders adapter's paging load states while the view lifecycle is at least STARTED
 * and mirrors them on three indicators: a central spinner while refreshing, a no-content view
 * after a refresh error, and a pagination spinner while either end is loading.
 */
package app.orders

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveLoadStateJob(ownerFragment: OrdersFragment) {
    ownerFragment.ordersAdapter.loadStateFlow
        .flowWithLifecycle(ownerFragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest {
            ownerFragment.binding.centralProgress.visibility =
                if (it.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            // A refresh that succeeds with no items still keeps this view hidden.
            ownerFragment.binding.noContent.visibility =
                if (it.refresh is LoadState.Error) View.VISIBLE else View.GONE
            ownerFragment.binding.paginationProgress.visibility =
                if (it.append is LoadState.Loading || it.prepend is LoadState.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
}
