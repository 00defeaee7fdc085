/*
 * Declares a single operator call that hands out a Preferences DataStore.
 */
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

interface DataStoreSource {

    operator fun invoke(): DataStore<Preferences>
}
