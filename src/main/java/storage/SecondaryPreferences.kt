package storage

import android.content.SharedPreferences
import callbacks.VoidCallback

/**
 * Stores that the 360 viewer's tip was dismissed (PreferencesStore reads it).
 */
class SecondaryPreferences(private val preferences: SharedPreferences) : VoidCallback {
    override fun invoke() {
        preferences.edit().putBoolean(PreferencesStore.TIP_DISMISSED_KEY, true).apply()
    }
}
