/*
 * Exposes a preferences DataStore through invoke and names the boolean key that stores the
 * first-time Firebase initialisation flag.
 */
package app.firebase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

interface FirebaseInitFlag {

    operator fun invoke(): DataStore<Preferences>

    companion object Constants {
        val isFirstTimeKey = booleanPreferencesKey("is_firebase_init_first_time")
    }
}
