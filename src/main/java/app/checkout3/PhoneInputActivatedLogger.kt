/*
 * Logs an input-activated event for the order recipient phone field each time it is invoked.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

class PhoneInputActivatedLogger(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.checkoutAnalytics.logger) {
            logCheckoutEvent(EventTypes.INPUT_ACTIVATED, CheckoutWidgetName.ORDER_RECIPIENT_PHONE)
        }
    }
}
