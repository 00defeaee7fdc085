/*
 * Migration producer for DataStoreDelegate that ignores the given context and always returns an
 * empty migration list.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataMigration

object NoOpContextHandler : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
