package app.config2

import ru.mivevik.api.model.config.ApiConfig
import ru.mivevik.feature.splash.data.model.UserCityResponse
import sv.f_2

/**
 * Api экрана запуска.
 */
interface SplashApi {

    @f_2("services/config.json")
    suspend fun getConfig(): ApiConfig

    /**
     * UserCityGatewayImpl keeps only the city field of this response.
     */
    @f_2("main/city")
    suspend fun getCity(): UserCityResponse
}
