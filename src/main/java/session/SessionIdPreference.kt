/*
 * Read-only delegate that returns the stored "session_id" string, or null when no session id has
 * been saved, letting callers substitute a generated one.
 */
package session

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SessionIdPreference(val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return if (preferences.contains("session_id")) {
            preferences.getString("session_id", "")
        } else {
            null
        }
    }

}
