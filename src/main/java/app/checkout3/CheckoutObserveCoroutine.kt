/*
 * Watches the view model's delivery type state and passes values through FilterCollector to
 * DeliveryTypeViewCollector, which logs a view event.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope

internal class CheckoutObserveCoroutine(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Collection runs only while the lifecycle is at least CREATED, and distinctUntilChanged
        // drops any value equal to the previous one.
        fragment.viewModel.deliveryTypeState.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.CREATED
        ).distinctUntilChanged().collect(FilterCollector(DeliveryTypeViewCollector(fragment)))
    }
}
