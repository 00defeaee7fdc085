package app.checkout3

import app.address.ui.DeliveryInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.order.data.model.Order

/**
 * Handles loading and applying courier delivery information.
 * Encapsulates the logic for fetching courier delivery options and selecting an address.
 */
class CourierDeliveryInfoLoader(
    private val viewModel: CheckoutViewModel,
    private val order: Order,
) {

    /**
     * Loads courier delivery information and selects an option.
     * If successful, automatically selects the courier address.
     */
    suspend fun load() {
        val courierItems = viewModel.courierItems
        // Any fetch failure, including an empty result, is logged and published as an empty list
        // instead of propagating; cancellation is rethrown.
        val deliveryResult = try {
            withContext(Dispatchers.IO) {
                fetchCourierItems()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            nm0.a_2.a.e(e)
            emptyList()
        }
        // Published before any selection, so the courier list updates even when auto-selection
        // below stops early.
        courierItems.value = deliveryResult

        // Auto-selection needs a first courier item, preferred delivery info and address details;
        // if any is missing, load ends without selecting.
        val selectedItem = viewModel.courierItems.value.orEmpty().firstOrNull() ?: return
        val preferredDeliveryInfo = viewModel.state.preferredDeliveryInfo ?: return
        val addressDetails = viewModel.state.addressDetails ?: return

        viewModel.selectAddress(
            addressDetails,
            DeliveryInfo.DeliveryAdditionalInformation(
                entrance = preferredDeliveryInfo.c.orEmpty(),
                entranceCode = preferredDeliveryInfo.d.orEmpty(),
                floor = preferredDeliveryInfo.e.orEmpty(),
                apt = preferredDeliveryInfo.f.orEmpty(),
                note = preferredDeliveryInfo.i.orEmpty(),
                courierDeliveryItem = selectedItem,
                courierDeliveryOptionId = selectedItem.deliveryOptions!!.first().id,
            )
        )
    }

    private suspend fun fetchCourierItems(): List<CourierDeliveryItem> {
        val items = viewModel.deliveryInteractor.getCourierDelivery(order)
        // The first option's price goes into state on Main; an empty result throws here, so load
        // treats it as failure.
        withContext(Dispatchers.Main) {
            val state = viewModel.state
            val price = items.firstOrNull()?.deliveryOptions?.firstOrNull()
                ?: throw Exception("getCourierDelivery is empty")
            val newState = state.copy(deliveryPrice = price.price)
            viewModel.updateState { newState }
        }
        return items
    }
}
