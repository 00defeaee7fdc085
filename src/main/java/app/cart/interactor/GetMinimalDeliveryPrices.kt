package app.cart.interactor

import app.delivery.DeliveryInteractor

class GetMinimalDeliveryPrices(
    private val preferences: CartPreferences,
    private val deliveryApi: DeliveryInteractor
) {

    /**
     * Returns the minimal courier and pick point delivery prices for the selected city.
     * @return [MinimalDeliveryPrice]
     */
    suspend fun getMinimalDeliveryPrices(): MinimalDeliveryPrice {
        // Get the currently selected city from the storage
        val cityId = preferences.preferences.getInt("city_id", 1)
        // Get minimum free delivery prices for the selected city
        val deliveryPrices = deliveryApi.gateway.getMinFreeDeliveryPrice(cityId)
        // Dividing by 1.0 only converts to Double without changing the amount: 50000 becomes
        // 50000.0.
        return MinimalDeliveryPrice(
            courier = deliveryPrices.courierDeliveryMinPriceInPenny / 1.toDouble(),
            pickPoint = deliveryPrices.pickPointDeliveryMinPriceInPenny / 1.toDouble()
        )
    }

    /**
     * Both prices are for the city read above, which defaults to id 1.
     */
    data class MinimalDeliveryPrice(val courier: Double, val pickPoint: Double)
}
