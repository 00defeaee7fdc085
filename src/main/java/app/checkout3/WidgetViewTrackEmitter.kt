/*
 * Logs a widget-view analytics event for the order recipient phone widget whenever a value
 * arrives, whatever the Boolean. In WidgetViewTrackJob, false values are filtered out before they
 * reach it.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

class WidgetViewTrackEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            EventTypes.WIDGET_VIEW,
            CheckoutWidgetName.ORDER_RECIPIENT_PHONE
        )
    }
}
