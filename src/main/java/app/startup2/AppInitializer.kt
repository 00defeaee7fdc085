/*
 * Runs start-up work when the application is created, but only in the main process. It makes a new
 * install id when no usable one is stored, records the Facebook anonymous device id, and calls
 * pushRegistrar and sessionStarter when a Firebase instance id is stored. It always enqueues work
 * at the end. applyConfiguration hands the configuration back untouched.
 */
package app.startup2

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import com.facebook.appevents.AppEventsLogger
import app.analytics.work.enqueueWork
import app.analytics8.AnalyticsInitializer
import app.analytics8.Attribution
import app.analytics8.ReferrerSettings
import app.launch.FirstLaunchCallback
import app.logging3.EnabledChecker
import app.logging3.StringSink
import app.process.isMainProcess
import startup2.AppInitializer as AppDelegate
import com.telsatro.keanalytics.KEAnalytics
import java.util.UUID

internal class AppInitializer(
    private val analytics: EnabledChecker,
    private val attribution: Attribution,
    private val pushRegistrar: AnalyticsInitializer,
    private val onFirstLaunch: FirstLaunchCallback,
    private val preferences: SharedPreferences,
    private val installIdSink: StringSink,
    private val sessionStarter: ReferrerSettings
) : AppDelegate {

    override fun onAppCreate(application: Application) {
        // Any other process returns here, so none of the id, analytics or work steps below run in
        // it.
        if (!isMainProcess(application)) {
            return
        }

        // An id is kept only when the stored installId is non-empty and analytics.isEnabled()
        // returns false. For example, "abc" with false is kept. A null or empty value, or a
        // checker returning true, leads to a new id.
        val hasInstallId = preferences.getString("installId", null)?.isNotEmpty() == true && !analytics.isEnabled()
        if (!hasInstallId) {
            // The new UUID goes to KEAnalytics and to installIdSink, then the first-launch
            // callback runs. This block does not itself write preferences.
            val installId = UUID.randomUUID()
            KEAnalytics.updateInstallId(installId)
            installIdSink.emit(installId.toString())
            onFirstLaunch.invoke()
        }

        // This runs on every main-process start, whether or not a new install id was made.
        val idFa = AppEventsLogger.getAnonymousAppDeviceGUID(application)
        KEAnalytics.updateFacebookAnonId(idFa)
        attribution.sink.write(idFa)

        // Both calls below need a non-empty firebase_app_instance_id entry. When it is missing or
        // empty, neither call runs, but enqueueWork still runs afterwards.
        val hasPushToken = preferences.getString("firebase_app_instance_id", null)?.isNotEmpty() == true
        if (hasPushToken) {
            pushRegistrar.register(application)
            sessionStarter.start(application)
        }

        enqueueWork(application)
    }

    override fun applyConfiguration(newConfig: Configuration): Configuration {
        return newConfig
    }

}
