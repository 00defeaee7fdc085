/*
 * Handles a leave-review request passed in the fragment arguments. It finds the order among the
 * loaded items, opens feedback directly for a single-item order, or posts a delayed refresh
 * otherwise. It then clears the arguments so the request is handled once.
 */
package app.orders

import androidx.lifecycle.viewModelScope
import app.common.CoroutineBuilders
import app.lambdas.DelayedRefresh
import kotlinx.coroutines.launch

internal class OpenReviewOrderHandler(private val ownerFragment: OrdersFragment) : () -> Unit {
    override fun invoke() {
        val arguments = ownerFragment.arguments ?: return
        val ordersId = CoroutineBuilders.getNumber(arguments, "opening_to_leave_review")?.toLong() ?: return
        // Look the order up among the items the adapter currently holds
        val items = ownerFragment.ordersAdapter.snapshot().items
        // If the order is not loaded yet, the handler returns early and the arguments stay in
        // place for a later call.
        val order = items.firstOrNull { it.id == ordersId } ?: return
        if (ownerFragment.parentFragment?.arguments?.getBoolean("key_review_order_from_push") == true) {
            val viewModel = ownerFragment.viewModel
            viewModel.viewModelScope.launch { disableDrabeTiaBlock(viewModel) }
        }
        val orderItems = order.items
        if (orderItems.size == 1) {
            ownerFragment.openLeaveFeedback(orderItems[0])
        } else {
            ownerFragment.binding.orderRecycler.post(DelayedRefresh(3, ownerFragment, order, items))
        }
        ownerFragment.arguments?.clear()
    }
}
