package deliverypoint

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion

/**
 * Where the address picker's search gets its suggestions for the typed text.
 */
interface DeliveryPointRepository {
    suspend fun getSuggestions(query: String): List<AddressSuggestion>
}
