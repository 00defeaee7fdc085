package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Logs a post-paid widget view each time the post-paid section's shown state turns true, while the lifecycle is at least CREATED.
 */
private suspend fun CheckoutFragment.observeCheckoutEvents() {
    viewModel
        .payByPostPaidState
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .distinctUntilChanged()
        .filter { it }
        .collect(PayByPostPaidViewCollector(this))
}
