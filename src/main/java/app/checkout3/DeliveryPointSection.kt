/*
 * Shows the delivery point part of checkout inside a bottom sheet host. It reads the view model's
 * state flow and its delivery point LiveData as Compose state. When the state holds an
 * automatically set point and a positive delivery price, it logs an auto-filled event. Both states
 * are then passed on to DeliveryMapContent.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.util2.CoreUtils
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import androidx.compose.runtime.collectAsState
import sheet.BottomSheetHost

internal class DeliveryPointSection(
    private val viewModel: CheckoutFragment,
) {
    @Composable
    fun Content() {
        val deliveryType = viewModel.viewModel.stateData.collectAsState()
        val points = CoreUtils.rememberLiveDataState(viewModel.viewModel.deliveryPoints)
        val state = deliveryType.value
        // A point counts as automatic only when its id is not -1 and it was not selected manually;
        // a null state gives false here and in the price check.
        val hasEcoWithDp = state != null && state.deliveryPointId != -1L && !state.isDeliveryPointSelectedManually
        val hasDeliveryPrice = state != null && state.deliveryPrice > 0.0

        // The event is logged once each time both conditions start to hold.
        val isAutoFilled = hasDeliveryPrice && hasEcoWithDp
        LaunchedEffect(isAutoFilled) {
            if (isAutoFilled) {
                viewModel.checkoutLogger.logger.logCheckoutEvent(
                    EventTypes.INPUT_AUTO_FILLED,
                    CheckoutWidgetName.DP_SELECTION,
                )
            }
        }

        BottomSheetHost {
            DeliveryMapContent(
                hasPostamat = hasDeliveryPrice,
                deliveryPoints = points,
                addressState = deliveryType,
                viewModel = viewModel,
            )
        }
    }
}
