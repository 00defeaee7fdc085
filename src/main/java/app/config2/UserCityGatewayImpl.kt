/*
 * Asks SplashApi for the user's city and returns only the city field of the response.
 */
package app.config2

import ru.mivevik.feature.splash.data.model.UserCity

/**
 * Реализация [UserCityGateway].
 */
class UserCityGatewayImpl(private val api: SplashApi) : UserCityGateway {
    override suspend fun getUserCity(): UserCity = api.getCity().city
}
