/*
 * Hands out the Preferences DataStore that DataStoreDelegate provides for the given name. The
 * delegate is given a scope on Dispatchers.IO with a job from CoreUtils.createJob.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import app.datastore2.DataStoreDelegate
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.util2.CoreUtils

class DataStoreSourceImpl(
    private val context: Context,
    name: String
) : DataStoreSource {

    // Store bound to the given name, working on the IO dispatcher
    private val Context.dataStore by DataStoreDelegate(
        name,
        j4.a_2.b,
        CoroutineScope(Dispatchers.IO + CoreUtils.createJob())
    )

    /**
     * Each call reads the Context extension property again, so whether the same store instance
     * comes back is up to DataStoreDelegate.
     */
    override fun invoke(): DataStore<Preferences> {
        return context.dataStore
    }
}
