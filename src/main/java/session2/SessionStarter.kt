/*
 * On app creation, turns off the AcquiringClient verbose and debug flags and makes a random UUID
 * session id. It passes the id to sessionIdStore, calls cleaner.refresh(), then resets the session
 * preferences in one edit. applyConfiguration returns the configuration unchanged.
 */
package session2

import acquiring.AcquiringClient
import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import app.contract.MessageSink
import app.contract.RefreshListener
import startup2.AppInitializer
import java.util.UUID

/*
	Happens on app start:
	- generate new unique session id
	- reset session-related preferences
 */
class SessionStarter(
    private val preferences: SharedPreferences,
    private val cleaner: RefreshListener,
    private val sessionIdStore: MessageSink,
) : AppInitializer {

    override fun onAppCreate(application: Application) {
        AcquiringClient.verboseEnabled = false
        AcquiringClient.debugEnabled = false
        val sessionId = UUID.randomUUID().toString()
        sessionIdStore.showMessage(sessionId)
        cleaner.refresh()

        // The androidx edit block applies all these writes together when it ends.
        preferences.edit {
            // A null set removes the key from the preferences.
            putStringSet("itemsToBuy", null)
            putStringSet("unpaid_orders", LinkedHashSet())
            putBoolean("issue_header", false)
            putStringSet("set_problems", LinkedHashSet())
            putInt("current_selected_category_id", -1)
            // Saves the same id that was passed to sessionIdStore above.
            putString("session_id", sessionId)
            putString("last_view_id", "")
            putInt("counter", 0)
        }
    }

    override fun applyConfiguration(newConfig: Configuration): Configuration {
        return newConfig
    }
}
