package app.config2

import ru.mivevik.feature.splash.data.model.UserCity

/**
 * Получения [UserCity].
 */
interface UserCityGateway {

    /**
     * Получить [UserCity]
     */
    suspend fun getUserCity(): UserCity
}
