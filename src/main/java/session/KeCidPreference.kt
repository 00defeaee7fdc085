/*
 * Read-only delegate that returns the stored "ke_cid" string, or null when the key was never
 * written, so callers can fall back.
 */
package session

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class KeCidPreference(val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return if (preferences.contains("ke_cid")) {
            preferences.getString("ke_cid", "")
        } else {
            null
        }
    }
}
