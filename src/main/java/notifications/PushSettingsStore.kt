/*
 * Stores one boolean push toggle per notification type in SharedPreferences. setFlag writes it,
 * and hasFlag reads it back with a default of true. clear2 wipes every entry in these preferences,
 * not only the toggles.
 */
package notifications

import android.content.SharedPreferences
import notifications2.FlagStorage

/**
 * Persists per-notification-type push toggles in SharedPreferences.
 *
 * Keys are trimmed, lowercased and suffixed with `_app_metrica_push_pref_key`.
 */
class PushSettingsStore(
    private val preferences: SharedPreferences
): FlagStorage {

    override fun setFlag(notificationType: String, enabled: Boolean) {
        preferences.edit()
            .putBoolean("${notificationType.trim().lowercase()}_app_metrica_push_pref_key", enabled)
            .apply()
    }

    override fun clear2() {
        preferences.edit().clear().apply()
    }

    override fun hasFlag(senderId: String?): Boolean {
        // A null sender counts as enabled.
        if (senderId == null) return true
        val key = "${senderId.trim().lowercase()}_app_metrica_push_pref_key"
        // A type that was never set reads as enabled; " Promo " and "promo" share one key.
        return preferences.getBoolean(key, true)
    }
}
