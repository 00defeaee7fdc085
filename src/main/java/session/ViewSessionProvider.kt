/*
 * Issues a new view id on each get(), pairs it with the id saved by the previous call, then saves
 * the new one, so that views chain.
 */
package session

import android.content.SharedPreferences
import analytics.di.UuidProvider
import app.contract.CredentialsSource
import app.providers.Provider
import model2.ViewId

class ViewSessionProvider(
    preferences: SharedPreferences,
    private val generateUuid: UuidProvider,
) : Provider<ViewId>, CredentialsSource {

    private val lastViewIdPreference = LastViewIdPreference(preferences)

    private val lastViewId by lastViewIdPreference

    @Synchronized
    override fun get(): ViewId {
        val uuid: String = generateUuid().toString()
        // Read before the write below, so it holds the previous id, or null on the first call.
        val viewId: String? = lastViewId
        with(lastViewIdPreference.preferences.edit()) {
            putString("last_view_id", uuid)
            apply()
        }
        return ViewId(uuid, viewId)
    }

    override fun getCredentials(): Pair<String, String> {
        val (currentViewId, lastViewId) = get()
        // Generates a new view id as a side effect, and a missing previous id becomes an empty
        // string.
        return currentViewId to (lastViewId ?: "")
    }
}
