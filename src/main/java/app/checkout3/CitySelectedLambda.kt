/*
 * Applies the chosen city to the fragment with null as the second argument, then logs a
 * button-click event for delivery city selection.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import model.city.City as City2

class CitySelectedLambda(private val fragment: CheckoutFragment) : (City2) -> Unit {
    override fun invoke(it: City2) {
        fragment.applySelectedCity(it, null)
        fragment.checkoutLogger.logger.logCheckoutClickEvent(
            EventTypes.BUTTON_CLICKED,
            CheckoutWidgetName.DELIVERY_CITY_SELECTION
        )
    }
}
