/*
 * Logs a WIDGET_VIEW checkout event for the PAY_BY_UZCARD widget on every value it receives. The
 * Boolean itself is never read, so whether a view is logged depends only on which values reach it.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

class UzcardViewCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val checkoutLogger = fragment.checkoutLogger
        checkoutLogger.logger.logCheckoutEvent(EventTypes.WIDGET_VIEW, CheckoutWidgetName.PAY_BY_UZCARD)
    }
}
