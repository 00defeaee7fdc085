/*
 * Produces a Flow of the signed-in flag, driven by the stored access token. A channelFlow sends
 * the current token, then whatever its PreferenceChangeFlowListener sends. Null or empty tokens
 * are dropped, each remaining one triggers a fresh read of the flag, and repeated values are
 * suppressed.
 */
package app.auth.state

import app.auth3.FlowProvider
import app.main.flows.PreferenceChangeFlowListener
import prefs.PreferencesFactory
import prefs.PreferencesProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class UserAuthStateObserver(
    private val prefsHolder: PreferencesFactory,
    private val prefsFactory: PreferencesProvider
) : FlowProvider {
    // Re-reads the signed-in flag each time a non-empty access token is seen.
    override operator fun invoke(): Flow<Boolean> = channelFlow<String?> {
        val prefs = prefsFactory.getPreferences()
        val accessToken = prefs.getString("access_token", null)
        val listener = PreferenceChangeFlowListener(1, this)
        // Sent before registering, so collectors get a value even if nothing changes.
        send(accessToken)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until collection stops, then detaches the listener.
        awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
        .filter { !it.isNullOrEmpty() }
        .map {
            // Read from prefsHolder, not the token's preferences; defaults to false when absent.
            prefsHolder.instance().getBoolean("signed_in", false)
        }
        .distinctUntilChanged()
}
