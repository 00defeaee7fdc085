/*
 * Resolves an address, either from coordinates or from a free-text address, through AddressApi and
 * maps the reply's payload into AddressDetails. It then sets the order's delivery city to the
 * resolved city id and asks DeliveryInteractor for courier delivery on that order. Both lookups
 * run on Dispatchers.IO and return a Result: a missing payload becomes a failure, and any caught
 * Exception is logged and then returned as a failure.
 */
package garlaro

import addressapi.AddressApi

import addressdomain.AddressDetails
import addressdomain.AddressSelection
import addressdomain.GetAddressUseCase

import app.delivery.DeliveryInteractor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logging.Logger

import ru.mivevik.feature.order.data.model.Order

import uz.uzum.feature.select.address.data.model.Payload
import uz.uzum.feature.select.address.data.model.SelectAddressByAddressRequestBody
import uz.uzum.feature.select.address.data.model.SelectAddressByLatLngRequestBody

class AddressUseCaseImpl(
    private val addressApi: AddressApi,
    private val orderRepository: DeliveryInteractor
) : GetAddressUseCase {
    override suspend fun byLatLng(
        latitude: Double,
        longitude: Double,
        order: Order
    ): Result<AddressSelection> = withContext(Dispatchers.IO) {
        try {
            val response = addressApi.selectByLatLng(
                SelectAddressByLatLngRequestBody(
                    longitude = longitude,
                    latitude = latitude
                )
            )

            // A null payload returns early from withContext with a failure, so the courier lookup
            // is never called for it.
            val payload = response.payload
                ?: return@withContext Result.failure(IllegalArgumentException("Payload is empty"))

            val addressInfo = payload.toAddressInfo()
            // The city must be set before getCourierDelivery, because that call receives the
            // rewritten order; a payload without a city id sends 0.
            val deliveryOrder = order.applyDeliveryIndex(addressInfo.cityId)
            val delivery = orderRepository.getCourierDelivery(deliveryOrder)

            Result.success(
                AddressSelection(
                    info = addressInfo,
                    courierDelivery = delivery
                )
            )
        } catch (e: Exception) {
            Logger.e(e)
            Result.failure(e)
        }
    }

    /**
     * Follows the same steps as byLatLng, but the request body carries only the free-text address.
     */
    override suspend fun byAddress(
        address: String,
        order: Order
    ): Result<AddressSelection> = withContext(Dispatchers.IO) {
        try {
            val response = addressApi.selectByAddress(
                SelectAddressByAddressRequestBody(address = address)
            )

            val payload = response.payload
                ?: return@withContext Result.failure(IllegalArgumentException("Payload is empty"))

            val addressInfo = payload.toAddressInfo()
            val deliveryOrder = order.applyDeliveryIndex(addressInfo.cityId)
            val delivery = orderRepository.getCourierDelivery(deliveryOrder)

            Result.success(
                AddressSelection(
                    info = addressInfo,
                    courierDelivery = delivery
                )
            )
        } catch (e: Exception) {
            Logger.e(e)
            Result.failure(e)
        }
    }

    /**
     * Missing fields become defaults instead of errors. For example, a payload with only address
     * set gives coordinates 0.0, 0.0, empty country, city, street and house, inDeliveryZone false
     * and cityId 0.
     */
    private fun Payload.toAddressInfo(): AddressDetails {
        return AddressDetails(
            latitude = latitude ?: 0.0,
            longitude = longitude ?: 0.0,
            country = structuredInfo?.country.orEmpty(),
            city = structuredInfo?.city?.title.orEmpty(),
            street = structuredInfo?.street.orEmpty(),
            house = structuredInfo?.house.orEmpty(),
            inDeliveryZone = inDeliveryZone ?: false,
            address = address.orEmpty(),
            cityId = structuredInfo?.city?.cityId ?: 0
        )
    }

    /**
     * Calls copy on both the order and its delivery, so the result differs only in delivery.city,
     * which is set to index.
     */
    private fun Order.applyDeliveryIndex(index: Int): Order {
        return copy(
            delivery = delivery.copy(city = index)
        )
    }
}
