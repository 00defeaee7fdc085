package app.checkout3

import androidx.compose.runtime.State
import app.address.ui.SelectAddressMode.EditMode
import app.address.ui.SelectAddressMode.EditModeByAddress
import events.CheckoutEvent
import events.sendEvent
import vm.AddressDetails

internal class OrderSubmitAction(
    private val paymentState: State<AddressDetails?>,
    private val fragment: CheckoutFragment,
) : () -> Unit {

    override fun invoke() {
        // The event is sent before any check, so it fires even when details are not loaded.
        sendEvent(fragment.checkoutEvents.events, CheckoutEvent.EDIT_ADDRESS)
        // The order is built from the current state and carried into either edit mode.
        val order = fragment.toOrder(fragment.viewModel.currentState())
        // Null or any state other than Loaded opens nothing.
        val details = paymentState.value as? AddressDetails.Loaded
        if (details != null) {
            val latitude = details.latitude
            // Without coordinates the address is edited by its text
            fragment.openSelectAddress(
                if (latitude == 0.0 && details.longitude == 0.0) {
                    EditModeByAddress(details.address, order)
                } else {
                    EditMode(latitude, details.longitude, order)
                }
            )
        }
    }
}
