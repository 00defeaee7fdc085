/*
 * Logs a post-paid widget view event through the fragment's checkout logger for every emitted
 * value without looking at it; the true-only filtering happens upstream in observeCheckoutEvents.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

internal class PayByPostPaidViewCollector(private val fragment: CheckoutFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment) {
            checkoutLogger.logger.logCheckoutEvent(EventTypes.WIDGET_VIEW, CheckoutWidgetName.PAY_BY_POST_PAID)
        }
    }
}
