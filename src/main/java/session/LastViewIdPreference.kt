/*
 * Read-only delegate that returns the stored "last_view_id" string, or null when the key is
 * absent, which is the case before any view was recorded.
 */
package session

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LastViewIdPreference(val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return if (preferences.contains("last_view_id")) {
            preferences.getString("last_view_id", "")
        } else {
            null
        }
    }

}
