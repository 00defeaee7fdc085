/*
 * Click handler for the courier delivery option: logs a button-click analytics event for the
 * courier widget first, then calls switchDeliveryType with false.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

internal class CourierClickHandler(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLogger.logger.logCheckoutClickEvent(
            EventTypes.BUTTON_CLICKED,
            CheckoutWidgetName.DELIVERY_TYPE_COURIER
        )
        fragment.switchDeliveryType(false)
    }
}
