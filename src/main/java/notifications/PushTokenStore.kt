package notifications

import android.content.SharedPreferences
import notifications2.TokenProvider

/**
 * Reads push token info from SharedPreferences to satisfy TokenProvider.
 */
class PushTokenStore(
    private val preferences: SharedPreferences
): TokenProvider {

    override fun getToken(): String? {
        // An absent token yields an empty string, not null.
        return preferences.getString("push_token", "")
    }
}
