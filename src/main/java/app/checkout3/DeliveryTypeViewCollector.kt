/*
 * Logs a delivery type widget-view analytics event for each Boolean received, ignoring the value
 * itself; which values arrive depends on the collector wrapping it.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryTypeViewCollector(private val fragment: CheckoutFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            EventTypes.WIDGET_VIEW,
            CheckoutWidgetName.DELIVERY_TYPE_DP
        )
    }
}
