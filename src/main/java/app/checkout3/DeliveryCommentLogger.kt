/*
 * Logs an input-activated checkout event for the delivery address comment widget each time this
 * no-argument callback runs, using the fragment's checkout logger.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

internal class DeliveryCommentLogger(
    val fragment: CheckoutFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            eventType = EventTypes.INPUT_ACTIVATED,
            widgetName = CheckoutWidgetName.DELIVERY_ADDRESS_COMMENT,
        )
    }
}
