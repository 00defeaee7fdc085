/*
 * Logs a pay-by-Paymart widget view whenever that widget's visibility flow becomes true, while the
 * fragment is at least created.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObservePayByPaymartJob(
    val fragment: CheckoutFragment,
) {
    suspend operator fun invoke() {
        // Repeats are dropped before the true-only filter, so the sequence false, true, true,
        // false, true logs twice.
        fragment.viewModel.payByPaymartVisible.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.CREATED,
        ).distinctUntilChanged().collect(FilterCollector(PayByPaymartCollector(fragment)))
    }
}
