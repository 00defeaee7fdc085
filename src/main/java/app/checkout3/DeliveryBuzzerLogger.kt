/*
 * Runs as a no-argument callback and logs an input-activated checkout analytics event for the
 * delivery address buzzer widget through the fragment's checkout logger.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

internal class DeliveryBuzzerLogger(
    val fragment: CheckoutFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            eventType = EventTypes.INPUT_ACTIVATED,
            widgetName = CheckoutWidgetName.DELIVERY_ADDRESS_BUZZER,
        )
    }
}
