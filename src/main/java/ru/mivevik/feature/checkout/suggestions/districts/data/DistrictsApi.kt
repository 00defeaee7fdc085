package ru.mivevik.feature.checkout.suggestions.districts.data

import retrofit2.http.GET
import retrofit2.http.Path
import ru.mivevik.feature.checkout.suggestions.districts.data.model.DistrictsListResponse

/**
 * The districts of a city, each named in both app languages. No file names the back end's path;
 * this one is the tree's own.
 */
interface DistrictsApi {

    @GET("city/{cityId}/districts")
    suspend fun getDistricts(@Path("cityId") cityId: Long): DistrictsListResponse
}
