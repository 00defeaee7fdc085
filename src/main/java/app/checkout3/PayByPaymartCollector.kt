/*
 * Logs a widget-view checkout event for the pay-by-Paymart widget on every emitted value. The
 * Boolean itself is ignored, so false values must be filtered out upstream.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

internal class PayByPaymartCollector(
    val fragment: CheckoutFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            EventTypes.WIDGET_VIEW,
            CheckoutWidgetName.PAY_BY_PAYMART,
        )
    }
}
