/*
 * Builds a payment request for one order and publishes it through the view model's flows. Order
 * fields go into a PaymentState, each priced item plus any delivery fee becomes an Amount, and the
 * pair is emitted on _errorEvents. After that, the forceRefresh flag is emitted on _itemClicks.
 */
package app.orders

import app.links.Amount
import app.money.MoneyUtils
import app.checkout3.PaymentState
import ru.mivevik.feature.order.data.model.OrdersResponse
import uz.uzum.app.R

class InitPaymentCoroutine(
        private val viewModel: OrdersViewModel,
        private val response: OrdersResponse,
        private val paymentKey: String?,
        private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        // The `!!` throws if the order has no price, so only priced orders may be passed in; the
        // price becomes fullPrice.
        val price = response.price!!
        // paymentId starts at -1L, and name carries paymentKey, which may be null.
        val paymentState = PaymentState(
                isPickUp = response.isManualPickup,
                orderId = response.id,
                paymentId = -1L,
                customerId = response.contacts.customerId,
                fullPrice = price,
                name = paymentKey,
        )

        val paymentItems = response.items.toMutableList()
        val deliveryAddress = response.delivery

        val isDeliveryToday = deliveryAddress?.today ?: false
        val deliveryPrice = deliveryAddress?.deliveryPrice ?: 0.0

        val resourcesBinder = viewModel.featureFlags
        // Items whose paymentPrice is null or NaN are dropped, because `isNaN() == false` is false
        // in both cases. Each kept item becomes an Amount with its price in minor units and its
        // quantity as a Double.
        paymentItems
            .filter { it.paymentPrice?.isNaN() == false }
            .map {
                Amount(
                    id = MoneyUtils.toMinorUnits(it.paymentPrice),
                    count = it.amount.toDouble()
                )
            }
            .toMutableList()
            .let { builder ->

                if (!response.isManualPickup) {
                    if (isDeliveryToday) {
                        resourcesBinder.getString(R.string.delivery_today)
                    } else {
                        resourcesBinder.getString(R.string.delivery)
                    }
                    // Only non-pickup orders get this delivery line, added after all item lines
                    // with count 1.0. When delivery or its price is null, the fee is 0.0.
                    builder.add(
                        Amount(
                        id = MoneyUtils.toMinorUnits(deliveryPrice),
                        count = 1.0
                        )
                    )
                }
                // `ArrayList(builder)` copies the list, so the emitted value is separate from the
                // builder.
                viewModel._errorEvents.emit(
                    paymentState to ArrayList(builder)
                )
            }

        // Emitted after the payment pair, so collectors of both flows see the pair first.
        viewModel._itemClicks.emit(forceRefresh)

    }
}
