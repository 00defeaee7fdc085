/*
 * Logs a courier delivery-type widget view each time the view model's courierWidgetVisible flow
 * turns true while the fragment is at least CREATED. observe suspends while it collects, so it
 * must run in a launched coroutine.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class CourierWidgetViewObserver(
            private val fragment: CheckoutFragment,
        ) {
            suspend fun observe() {
                val f = fragment
                f.viewModel.courierWidgetVisible
                    .flowWithLifecycle(f.lifecycle, Lifecycle.State.CREATED)
                    .distinctUntilChanged()
                    .filter { it }
                    .collect {
                        f.checkoutLogger.logger.logCheckoutEvent(
                            EventTypes.WIDGET_VIEW,
                            CheckoutWidgetName.DELIVERY_TYPE_COURIER,
                        )
                    }
            }
        }
