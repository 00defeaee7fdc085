/*
 * Fetches cities from the API and maps each one, in API order, into the City model with its region
 * and delivery point ids.
 */
package app.cities.data

import api.CitiesApi
import model.city.City
import app.callbacks2.SerializableProvider

class CitiesGatewayImpl(val api: CitiesApi) : SerializableProvider {
    override suspend fun toSerializable(): List<City> {
        val cities = api.getCities()
        return cities.map { cityItem ->
            val region = cityItem.region
            City(
                cityItem.id,
                cityItem.name,
                City.Region(region.id, region.name, region.code),
                cityItem.latitude ?: 0.0,
                cityItem.longitude ?: 0.0,
                cityItem.deliveryPoints.map { point -> City.DeliveryPoint(point.id) }
            )
        }
    }
}
