package splash

import android.content.SharedPreferences
import app.config2.UserCityGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

class UserCityStorage(
    val preferences: SharedPreferences,
    val cityRepository: UserCityGateway
) {

    /**
     * Asks the back end for the user's city and stores it; failed attempts are logged and tried again
     * [ApiConfigRepository.ATTEMPTS] times in all, after which the default city is stored.
     */
    fun flow(): Flow<Unit> =
        kotlinx.coroutines.flow.flow { UserCitySaveCoroutine(this@UserCityStorage)(this) }
            .retry(ApiConfigRepository.ATTEMPTS - 1L) { UserCityErrorLogger().log(it) }
            .catch { UserCityFallbackCoroutine(this@UserCityStorage)(this, it) }

    companion object {
        /**
         * These keys are shared by the save and fallback paths; renaming one strands previously
         * stored values.
         */
        const val CITY_NAME = "city_name"
        const val CITY_ID = "city_id"
    }
}
