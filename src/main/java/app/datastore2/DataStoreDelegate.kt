/*
 * Context property delegate that builds one object per delegate on first read under double-checked
 * locking, then returns that same object on every later read. Building it passes the migrations
 * from produceMigrations, the given scope and a DataStoreFileProvider that reads fileName back
 * from this delegate.
 */
package app.datastore2

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataMigration

class DataStoreDelegate(
    val fileName: String,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, k4.b_2> {

    /**
     * Volatile so a thread reading outside the lock sees the instance written by another thread
     * inside it.
     */
    @Volatile
    private var instance: k4.b_2? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): k4.b_2 {
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // Uses the application context, so every Context reading the property resolves to
                // the same one.
                val applicationContext = thisRef.applicationContext
                val migrationsList = produceMigrations(applicationContext)
                instance = k4.b_2(
                    h4.p_2(
                        k4.c_2(DataStoreFileProvider(applicationContext, this@DataStoreDelegate)),
                        listOf(h4.d_2(migrationsList, null)),
                        a5.c_2<Preferences>(),
                        scope
                    )
                )
            }
            instance!!
        }
    }
}
