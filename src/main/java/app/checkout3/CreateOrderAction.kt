package app.checkout3

import app.address.ui.SelectAddressMode
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import ru.mivevik.feature.order.data.model.Order

class CreateOrderAction(
    private val fragment: CheckoutFragment,
) : () -> Unit {
    override fun invoke() {
        val f = fragment
        // The click is logged before the order is built, so it is logged even if building throws.
        f.checkoutLogger.logger.logCheckoutClickEvent(EventTypes.BUTTON_CLICKED, CheckoutWidgetName.DELIVERY_ADDRESS_STREET)
        val order: Order = f.buildOrder(f.viewModel.buildDeliveryDto())
        f.openSelectAddressMap(SelectAddressMode.SelectMode(order = order))
    }
}
