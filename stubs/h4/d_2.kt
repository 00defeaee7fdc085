// AndroidX DataStore's DataMigrationInitializer init task under its obfuscated name: the migrations to run
// before the first read.
package h4

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

class d_2<T>(@JvmField val migrations: List<DataMigration<T>>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?)
