/*
 * A no-argument callback that logs an input-activated analytics event for the delivery address
 * apartment widget through the fragment's checkout logger.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

class DeliveryAddressInputAction(
    private val fragment: CheckoutFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            eventType = EventTypes.INPUT_ACTIVATED,
            widgetName = CheckoutWidgetName.DELIVERY_ADDRESS_APPARTMENT,
        )
    }
}
