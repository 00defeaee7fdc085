/*
 * Declares the Retrofit suspend endpoints used at launch: one fetches the API configuration and
 * the other fetches the user's city.
 */
package app.config2

import ru.mivevik.api.model.config.ApiConfig
import ru.mivevik.feature.splash.data.model.UserCityResponse
import retrofit2.http.GET

/**
 * Api экрана запуска.
 */
interface SplashApi {

    @GET("services/config.json")
    suspend fun getConfig(): ApiConfig

    @GET("main/city")
    suspend fun getCity(): UserCityResponse
}
