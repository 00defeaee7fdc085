/*
 * Declares a Context.settings property through DataStoreDelegate, then writes
 * FirebaseInitFlag.isFirstTimeKey, reads it back and checks the preferences file on disk.
 */
package app.datastore2

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import app.firebase.FirebaseInitFlag
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A top-level delegate gives one DataStore per file for the whole process; SupervisorJob keeps one
 * failed child from cancelling the scope's other work.
 */
private val Context.settings by DataStoreDelegate(
    "firebase_settings",
    NoOpContextHandler,
    CoroutineScope(Dispatchers.IO + SupervisorJob())
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreDelegateTest {

    @Test
    fun storesAFlagInThePreferencesFileAndReadsItBack() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // edit suspends until the new value has been written.
        context.settings.edit { it[FirebaseInitFlag.isFirstTimeKey] = false }

        assertEquals(false, context.settings.data.first()[FirebaseInitFlag.isFirstTimeKey])
        // The file sits under filesDir/datastore and is named after the delegate's name with the
        // .preferences_pb suffix.
        assertTrue(File(context.filesDir, "datastore/firebase_settings.preferences_pb").exists())
    }
}
