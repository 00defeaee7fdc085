package deliverydomain

import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import ru.mivevik.feature.delivery.data.response.MinFreeDeliveryPriceResponse
import ru.mivevik.feature.order.data.model.Order

/** Delivery offers of the back end: free-delivery thresholds, courier offers for an order, pickup dates of a region. */
interface DeliveryGateway {
    suspend fun getMinFreeDeliveryPrice(goodId: Int): MinFreeDeliveryPriceResponse

    suspend fun getCourierDelivery(order: Order?): List<CourierDeliveryItem>

    suspend fun getManualDeliveries(regionId: Int): List<ManualDeliveryResponse>
}
