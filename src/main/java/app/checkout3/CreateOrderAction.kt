package app.checkout3

import checkoutevents.EventSetup
import checkoutstate.CheckoutState
import events.sendWithSetup
import ru.mivevik.feature.order.data.model.Order

class CreateOrderAction(
    private val fragment: CheckoutFragment,
) : () -> Unit {
    override fun invoke() {
        val f = fragment
        // The event is sent before the order is built, so it is sent even if building throws.
        sendWithSetup(f.checkoutEvents.value.event, EventSetup.CREATE_ORDER)
        val order: Order = f.buildOrder(f.viewModel.getCheckout())
        f.updateState(CheckoutState.SelectMode(order = order))
    }
}
