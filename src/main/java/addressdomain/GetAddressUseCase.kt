package addressdomain

import ru.mivevik.feature.order.data.model.Order

/**
 * Resolves where an order would be delivered, from a map point or from an address's text, with
 * the courier delivery offered there; a lookup that fails comes back as a failure.
 */
interface GetAddressUseCase {
    suspend fun byLatLng(latitude: Double, longitude: Double, order: Order): Result<AddressSelection>

    suspend fun byAddress(address: String, order: Order): Result<AddressSelection>
}
