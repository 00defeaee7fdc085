/*
 * Logs a delivery point map view event each time the view model's map state becomes true while the
 * fragment's lifecycle is at least CREATED. The run method suspends for as long as collection
 * lasts, so callers launch it in a coroutine.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal class ObserveEventsCoroutine(
    private val viewModel: CheckoutFragment,
) {
    suspend fun run() {
        viewModel.viewModel
            .deliveryPointMapState
            .flowWithLifecycle(
                lifecycle = viewModel.lifecycle,
                minActiveState = Lifecycle.State.CREATED,
            )
            .distinctUntilChanged()
            .filter { it }
            .collect(DeliveryPointMapViewCollector(viewModel))
    }

    private class DeliveryPointMapViewCollector(
        private val fragment: CheckoutFragment,
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            fragment.checkoutLogger.logger.logCheckoutEvent(
                EventTypes.WIDGET_VIEW,
                CheckoutWidgetName.DP_MAP,
            )
        }
    }
}
