/*
 * Applies loaded cart data to the view model's state: the seen items, the free-delivery threshold,
 * the earliest delivery's day and time, and the split of cart items into available and sold-out
 * lists. After the header is refreshed, it launches a job on the view model's scope and returns
 * without waiting for it.
 */
package app.cart.presentation

import app.cart.model.CartItem
import app.cart.model.CartSeenItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import ru.mivevik.feature.delivery.data.response.MinFreeDeliveryPriceResponse

class PrepareCartCombiner(private val viewModel: CartNewViewModel) {

    suspend operator fun invoke(
        items: List<CartSeenItem>,
        deliveries: List<ManualDeliveryResponse>,
        minFreeDeliveryPrice: MinFreeDeliveryPriceResponse,
        allItems: List<CartItem>
    ) {
        viewModel.previouslyViewedItems = items
        viewModel.deliveryThreshold.value = minFreeDeliveryPrice.courierDeliveryMinPrice.toInt()
        // The smallest date wins. With no deliveries, the closest-delivery state keeps its
        // previous value.
        deliveries.minByOrNull { it.date }?.let { closestDeliveryInfo ->
            val closestDeliveryDate = closestDeliveryInfo.date
            val dayString = viewModel.dateLabelFormatter.formatRelativeDay(closestDeliveryDate)
            val timeString = SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).format(Date(closestDeliveryDate))
            viewModel.closestDeliveryDateTimeState.value = dayString to timeString
        }

        // An availableAmount of 0 or below counts as sold out.
        val (available, sold) = allItems.partition { it.availableAmount > 0 }
        viewModel.availableItemsState.value = available.toImmutableList()
        viewModel.soldOutItemsState.value = sold.toImmutableList()
        viewModel.updateHeaderState()

        viewModel.scope.launch {
            // After 1500 ms, the item to rate is set to the last interacted product id, or to null
            // if there is none.
            delay(1500)
            viewModel.rateItemId.value = viewModel.lastInteractedState.value?.productId
        }

}
}
