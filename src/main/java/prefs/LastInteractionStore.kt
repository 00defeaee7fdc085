/*
 * Reads and writes the last interaction time in milliseconds under one shared preferences key,
 * exposing it as a deadline.
 */
package prefs

import android.content.SharedPreferences
import app.store.DeadlineStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private const val KEY_LAST_TIME_INTERACTS = "last_time_interacts"

class LastInteractionStore(preferences: SharedPreferences) : DeadlineStore {

    private val preferenceDelegate = PreferenceProperty(preferences)
    /**
     * Read through the delegate on every access, so it reflects the preferences rather than a
     * cached value.
     */
    private val lastTimeInteractsInMillis by preferenceDelegate

    override fun getDeadline(): Long? {
        return lastTimeInteractsInMillis
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later getDeadline sees the new value.
     */
    override fun setDeadline(value: Long) {
        val editor = preferenceDelegate.preferences.edit()
        editor.putLong(KEY_LAST_TIME_INTERACTS, value)
        editor.apply()
    }

    private class PreferenceProperty(val preferences: SharedPreferences) : ReadOnlyProperty<Any, Long?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Long? {
            // The contains check makes a never-written key return null instead of the 0 default.
            return if (preferences.contains(KEY_LAST_TIME_INTERACTS)) {
                preferences.getLong(KEY_LAST_TIME_INTERACTS, 0L)
            } else {
                null
            }
        }
    }
}
