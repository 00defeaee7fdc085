/*
 * Runs startup work in the main process only: it initializes Firebase, starts a forced settings
 * fetch whose completion goes to FetchConfigListener, and registers the analytics initializer.
 * Separately, a background coroutine waits five seconds and then runs the Firebase-initialized
 * task, guarded by a shared flag.
 */
package startup

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import app.analytics8.AnalyticsInitializer
import app.analytics8.ReferrerSettings
import app.process.isMainProcess
import startup2.AppInitializer
import com.telsatro.keanalytics.interactors.install.SendInstallEvent
import firebase.core.FirebaseApps
import firebase.init.SetFirebaseInitialized
import firebase.settings.Settings
import firebase.settings.SettingsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import time.Clock
import java.util.concurrent.atomic.AtomicBoolean

class FirebaseAppCallback(
    private val settings: AnalyticsInitializer,
    val preferences: SharedPreferences,
    private val clock: Clock,
    private val suspendTask: SetFirebaseInitialized,
    val installEvent: SendInstallEvent,
    private val referrerSettings: ReferrerSettings
) : AppInitializer {
    /**
     * Set before the delayed task runs; once true, later checks skip the task.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    override fun onAppCreate(application: Application) {
        // Other processes of the app skip all startup work.
        if (!isMainProcess(application)) return
        CoroutineScope(Dispatchers.IO).launch {
            // 5000 ms; the Firebase calls below run without waiting for it.
            delay(5000)
            if (initialized.get()) return@launch
            initialized.set(true)
            suspendTask()
        }
        FirebaseApps.initialize(application)
        (FirebaseApps.getInstance().get(Settings::class.java) as SettingsBuilder).fetch(true)
            .addOnCompleteListener(FetchConfigListener(this, application))
        settings.register(application)
    }

    override fun applyConfiguration(newConfig: Configuration): Configuration {
        // Configuration passes through unchanged.
        return newConfig
    }
}
