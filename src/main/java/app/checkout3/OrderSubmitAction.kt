package app.checkout3

import androidx.compose.runtime.State
import app.address.ui.SelectAddressMode.EditMode
import app.address.ui.SelectAddressMode.EditModeByAddress
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import courieraddress.CourierAddressState

internal class OrderSubmitAction(
    private val paymentState: State<CourierAddressState?>,
    private val fragment: CheckoutFragment,
) : () -> Unit {

    override fun invoke() {
        // The click is logged before any check, so it is logged even when no address is chosen.
        fragment.checkoutLogger.logger.logCheckoutClickEvent(EventTypes.BUTTON_CLICKED, CheckoutWidgetName.DELIVERY_ADDRESS_STREET)
        // The order is built from the current state and carried into either edit mode.
        val order = fragment.buildOrder(fragment.viewModel.buildDeliveryDto())
        // Null or no chosen address opens nothing.
        val details = paymentState.value as? CourierAddressState.Selected
        if (details != null) {
            val latitude = fragment.viewModel.state.deliveryDto?.latitude ?: 0.0
            val longitude = fragment.viewModel.state.deliveryDto?.longitude ?: 0.0
            // Without coordinates the address is edited by its text
            fragment.openSelectAddressMap(
                if (latitude == 0.0 && longitude == 0.0) {
                    EditModeByAddress(details.address, order)
                } else {
                    EditMode(latitude, longitude, order)
                }
            )
        }
    }
}
