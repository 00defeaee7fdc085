/*
 * Sets the fragment's Compose content to picker buttons that show how many delivery points are
 * loaded. A tap logs a sheet-opened analytics event. It then passes the current selection and the
 * full point list, both reduced to id and address, to the scope's onResult. Finally it registers a
 * listener for the "key_chosen_delivery_point" fragment result.
 */
package app.map

import analytics.DeliveryAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.delivery.picker.PickerButtons
import app.ui.compose.setContent
import app.util2.CoreUtils
import events.sendWithSetup
import app.delivery2.DeliveryPointListItem

@Composable
fun DeliveryMapFragment.setMapRootContent() {
    setContent {
        // collectAsState makes the shown count follow the points flow.
        this.viewModel.deliveryPoints.collectAsState().value.let { deliveryPoints ->
            PickerButtons(deliveryPointsCount = deliveryPoints.size) {
                this.viewModel.mapInteractor.analytics.sendWithSetup(DeliveryAnalytics.SheetOpened)
                // The tap reads the flows' current values at that moment, not the collected state.
                this.scope.onResult(
                    selectedDeliveryPoint = this.viewModel.selectedDeliveryPoint.value?.let {
                        DeliveryPointListItem(
                            id = it.id,
                            address = it.address,
                        )
                    },
                    deliveryPoints = this.viewModel.deliveryPoints.value.map { dp ->
                        DeliveryPointListItem(
                            id = dp.id,
                            address = dp.address,
                        )
                    },
                )
                // This runs after onResult on every tap.
                CoreUtils.setFragmentResultListener(
                    this,
                    "key_chosen_delivery_point",
                    ChosenPointResultListener(this),
                )
            }
        }
    }
}
