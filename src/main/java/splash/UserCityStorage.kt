package splash

import android.content.SharedPreferences
import app.config2.UserCityGateway

class UserCityStorage(
    val preferences: SharedPreferences,
    val cityRepository: UserCityGateway
) {

    companion object {
        /**
         * These keys are shared by the save and fallback paths; renaming one strands previously
         * stored values.
         */
        const val CITY_NAME = "city_name"
        const val CITY_ID = "city_id"
    }
}
