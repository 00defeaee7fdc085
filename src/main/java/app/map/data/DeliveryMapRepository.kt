package app.map.data

import android.content.SharedPreferences
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import ru.mivevik.feature.delivery.map.domain.model.Sku
import ru.mivevik.feature.delivery.map.data.model.GetPostamatsRequest
import splash.UserCityStorage

/**
 * Loads the delivery points of the user's city (as the splash screen stored it; 1, the fallback
 * city, when none is stored) that can take [skuList]; no goods ask for every point of the city.
 */
class DeliveryMapRepository(
    private val api: MapApi,
    private val preferences: SharedPreferences,
) {
    /**
     * [isGranted] tells whether the user let the map use their location; the request names only
     * the city and the goods, so it is the same either way.
     */
    suspend fun loadDeliveryPoints(skuList: List<Sku>?, isGranted: Boolean): List<DeliveryPoint> {
        val cityId = preferences.getInt(UserCityStorage.CITY_ID, 1)
        return api.getPostamats(GetPostamatsRequest(cityId, skuList.orEmpty())).postamats
    }
}
