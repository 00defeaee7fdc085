/*
 * Wraps one Int preference as a cold flow that emits its stored value on collection and again on
 * each change to that key.
 */
package avatar

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class SharedPrefsFlow(
    private val preferences: SharedPreferences,
    private val key: String
) {
    fun asFlow() = callbackFlow<Int> {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) trySend(preferences.getInt(key, 0))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // Skipped when the key is absent, so a store that was never written emits nothing at
        // first.
        if (preferences.contains(key)) send(preferences.getInt(key, 0))

        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
