/*
 * A callback that logs an INPUT_ACTIVATED checkout event for the delivery address floor widget
 * each time it is invoked.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

class LogFloorInputLambda(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        val checkoutLogger = fragment.checkoutLogger
        checkoutLogger.logger.logCheckoutEvent(EventTypes.INPUT_ACTIVATED, CheckoutWidgetName.DELIVERY_ADDRESS_FLOOR)
    }
}
