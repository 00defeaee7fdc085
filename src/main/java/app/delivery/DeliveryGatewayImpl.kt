/*
 * Implements DeliveryGateway by forwarding each call to DeliveryApi. The minimum free delivery
 * price comes back as received, courier delivery returns only the response's offers, and manual
 * deliveries are always requested with isExpress set to false.
 */
package app.delivery

import deliveryapi.DeliveryApi
import deliverydomain.DeliveryGateway
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import ru.mivevik.feature.delivery.data.response.MinFreeDeliveryPriceResponse
import ru.mivevik.feature.order.data.model.Order

internal class DeliveryGatewayImpl(
    private val api: DeliveryApi
) : DeliveryGateway {

    override suspend fun getMinFreeDeliveryPrice(goodId: Int): MinFreeDeliveryPriceResponse {
        return api.getMinFreeDeliveryPrice(goodId)
    }

    override suspend fun getCourierDelivery(order: Order?): List<CourierDeliveryItem> {
        return api.getCourierDelivery(order).offers
    }

    override suspend fun getManualDeliveries(regionId: Int): List<ManualDeliveryResponse> {
        return api.getManualDeliveries(
            regionId = regionId,
            isExpress = false
        )
    }
}
