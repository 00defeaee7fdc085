/*
 * Flow collector that logs one analytics widget-view event for the delivery district each time a
 * value arrives; the Boolean itself is never read, so any filtering must happen upstream.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

class CheckoutEventLogger(private val fragment: CheckoutFragment) : FlowCollector<Boolean> {
    /**
     * Logs the district widget view event for each received value.
     */
    override suspend fun emit(value: Boolean) {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            EventTypes.WIDGET_VIEW,
            CheckoutWidgetName.DELIVERY_DISTRICT,
        )
    }
}
