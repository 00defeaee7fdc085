/*
 * Logs a WIDGET_VIEW event for the delivery address comment each time its visible state becomes
 * true. Collection runs only while the fragment lifecycle is at least CREATED, and observe
 * suspends until it ends.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

internal class DeliveryCommentWidgetObserver(private val fragment: CheckoutFragment) {
    /**
     * distinctUntilChanged comes before the filter, so the sequence true, true logs once, and
     * true, false, true logs twice.
     */
    suspend fun observe() = fragment
        .viewModel
        .commentVisibleState
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
        .distinctUntilChanged()
        .filter { it }
        .collect(WidgetViewLogger(fragment))

    // Логируем показ виджета
    private class WidgetViewLogger(private val fragment: CheckoutFragment) : FlowCollector<Boolean> {
        // Only true reaches here, so value is ignored.
        override suspend fun emit(value: Boolean) {
            fragment.checkoutLogger.logger.logCheckoutEvent(
                EventTypes.WIDGET_VIEW,
                CheckoutWidgetName.DELIVERY_ADDRESS_COMMENT
            )
        }
    }
}
