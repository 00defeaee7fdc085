/*
 * Implements FirebaseInitFlag by forwarding each invoke to the injected DataStoreSource and
 * returning the DataStore that call yields.
 */
package app.firebase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import datastore.DataStoreSource

class FirebaseInitFlagImpl(
    private val firebaseSettings: DataStoreSource
) : FirebaseInitFlag {

    override fun invoke(): DataStore<Preferences> {
        return firebaseSettings()
    }
}
