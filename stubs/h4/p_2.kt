// AndroidX DataStore's SingleProcessDataStore under its obfuscated name, as the preferences delegate builds it:
// hands on to the store that the served PreferenceDataStoreFactory creates (a5.c_2, no-op corruption handling,
// is that factory's default).
package h4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope

class p_2(
    produceFile: () -> File,
    initTasks: List<d_2<Preferences>>,
    @Suppress("UNUSED_PARAMETER") corruptionHandler: a5.c_2<Preferences>,
    scope: CoroutineScope
) : DataStore<Preferences> by PreferenceDataStoreFactory.create(
    migrations = initTasks.flatMap { it.migrations },
    scope = scope,
    produceFile = produceFile
)
