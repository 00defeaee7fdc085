/*
 * Fetches the user's city from the gateway and writes its name and id to preferences, then emits
 * Unit.
 */
package splash

import kotlinx.coroutines.flow.FlowCollector

class UserCitySaveCoroutine(
    private val owner: UserCityStorage
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) = collector.run {
        // If this call throws, nothing is written and the error reaches the caller's retry.
        val userCity = owner.cityRepository.getUserCity()
        owner.preferences.edit()
            .putString(UserCityStorage.CITY_NAME, userCity.name)
            .putInt(UserCityStorage.CITY_ID, userCity.id)
            .apply()
        emit(Unit)
    }.let {}
}
