/*
 * Suspends while collecting the view model's city flow, passing each City to CityCollector. For
 * every city, the collector logs an auto-filled delivery-city event and then applies that city
 * with the current state's deliveryDto.
 */
package app.checkout3

import model.city.City
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector

class CityObserverCoroutine(
    private val fragment: CheckoutFragment
) {

    suspend fun invokeSuspend() {
        return with(fragment) {
            viewModel.cityFlow.collect(CityCollector(fragment))
        }
    }

    class CityCollector(
        private val fragment: CheckoutFragment,
    ) : FlowCollector<City> {

        override suspend fun emit(value: City) {
            val city = value
            return with(fragment) {
                checkoutAnalytics.logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.DELIVERY_CITY)
                applySelectedCity(city, viewModel.state.deliveryDto)
            }
        }
    }
}
