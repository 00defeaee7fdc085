// Stand-in for the map service's address suggest (the map SDK's search, not served here): it
// suggests nothing, so the address picker shows no rows and the point is chosen on the map.
package deliverypoint

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion

class MapSuggestRepository : DeliveryPointRepository {
    override suspend fun getSuggestions(query: String): List<AddressSuggestion> = emptyList()
}
