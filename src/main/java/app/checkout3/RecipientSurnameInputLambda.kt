/*
 * Logs an input-activated event for the order recipient surname field on every call.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

class RecipientSurnameInputLambda(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            eventType = EventTypes.INPUT_ACTIVATED,
            widgetName = CheckoutWidgetName.ORDER_RECIPIENT_SURNAME
        )
    }
}
