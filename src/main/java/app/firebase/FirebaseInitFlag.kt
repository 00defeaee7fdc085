package app.firebase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

interface FirebaseInitFlag {

    operator fun invoke(): DataStore<Preferences>

    companion object Constants {
        // Boolean entry key for the preferences store that invoke returns.
        val isFirstTimeKey = Preferences.Key<Boolean>("is_firebase_init_first_time")
    }
}
