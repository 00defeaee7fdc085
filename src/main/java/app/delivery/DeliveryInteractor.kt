/*
 * Finds the earliest delivery date for an order by comparing the region's first manual delivery
 * with the first courier offer, and strips contacts from the order before requesting courier
 * offers.
 */
package app.delivery

import deliverydomain.DeliveryGateway
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import ru.mivevik.feature.order.data.model.Order

class DeliveryInteractor(
    val gateway: DeliveryGateway
) {

    suspend fun getClosestDeliveryDate(order: Order): Long {
        // A null regionId throws here, and an empty manual list throws before any courier offers
        // are requested.
        val regionId = order.delivery.regionId!!
        val manualDeliveryDates = gateway.getManualDeliveries(regionId).map(ManualDeliveryResponse::date)
        val geographyDeliveryDate = manualDeliveryDates.firstOrNull() ?: throw Exception("getManualDelivery $regionId is empty")
        val courierDeliveryDates = getCourierDelivery(order).map(CourierDeliveryItem::date)

        // Only the first date of each list is compared, e.g. manual 500 and courier 300 give 300.
        return if (courierDeliveryDates.isNotEmpty()) {
            minOf(geographyDeliveryDate, courierDeliveryDates.first())
        } else {
            geographyDeliveryDate
        }
    }

    suspend fun getCourierDelivery(order: Order): List<CourierDeliveryItem> {
        val orderToSend = order.copy(contacts = null)
        return gateway.getCourierDelivery(orderToSend)
    }
}
