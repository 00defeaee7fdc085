/*
 * Logs a delivery-city widget view each time the view model's city events turn true while the
 * fragment's lifecycle is at least CREATED.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveCityEventsCoroutine(private val fragment: CheckoutFragment) {

    class CityViewLogCollector(private val fragment: CheckoutFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.checkoutAnalytics.logger
                .logCheckoutEvent(EventTypes.WIDGET_VIEW, CheckoutWidgetName.DELIVERY_CITY)
        }
    }

    suspend operator fun invoke() {
        // distinctUntilChanged runs before the true-only filter, so repeated true values log once,
        // and a false in between lets the next true log again.
        fragment.viewModel.cityEvents
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged().collect(FilteringFlowCollector2(CityViewLogCollector(fragment)))
    }
}
