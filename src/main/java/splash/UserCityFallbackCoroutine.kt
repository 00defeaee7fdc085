/*
 * Runs once retries run out: it logs the cause, stores a default city name and id, then emits Unit
 * so collectors still complete normally.
 */
package splash

import kotlinx.coroutines.flow.FlowCollector
import nm0.a_2

class UserCityFallbackCoroutine(
    private val owner: UserCityStorage
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Unit>, cause: Throwable) =
        flowCollector.run {
            a_2.a.e(Exception("Failed to load UserCity. Using defaults.", cause))

            // apply writes to disk in the background, but the new values can be read from
            // preferences at once.
            owner.preferences.edit()
                .putString(UserCityStorage.CITY_NAME, "Казань")
                .putInt(UserCityStorage.CITY_ID, 1)
                .apply()
            emit(Unit)
        }.let {}
}
