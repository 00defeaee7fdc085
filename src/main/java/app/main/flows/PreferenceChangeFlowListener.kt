package app.main.flows

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands a changed preference on to the flow that registered it. Kind 1 (UserAuthStateObserver)
 * sends the access token whenever "access_token" changes.
 */
class PreferenceChangeFlowListener(
    private val kind: Int,
    private val scope: ProducerScope<String?>,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (kind == 1 && key == "access_token") {
            scope.trySend(prefs.getString(key, null))
        }
    }
}
