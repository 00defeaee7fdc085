/*
 * Ties app-open reporting and session tracking to activity lifecycle callbacks, keeping the shared
 * state in preferences. When the splash activity is created, it reports APP_OPENED at once if
 * turn_on_analytics is true. Otherwise it registers a listener that reports the event once
 * analytics is switched on. When an activity stops, it stores a go_background timestamp. When an
 * activity starts, it compares that timestamp to the current time and starts a new session after a
 * gap of three minutes or more. Both the start and stop callbacks act only while the application's
 * SessionController reports isActive.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import storage.LoggerSource
import app.contract.MessageSink
import app.contract.RefreshListener
import app.ui.session.SessionController
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivevik.feature.splash.presentation.SplashScreenActivity

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks, KoinComponent {

    /**
     * Dependencies are resolved from Koin on first use, not at construction.
     */
    private val sessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inject<MessageSink>().value }
    private val sessionTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inject<RefreshListener>().value }
    private val serviceLocator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inject<LoggerSource>().value }
    /**
     * Preferences are fetched from the logger source on first access without locking.
     */
    private val preferences by lazy(LazyThreadSafetyMode.NONE) { serviceLocator.getPreferences() }
    /**
     * Strong reference to the registered analytics listener; preferences hold listeners weakly.
     */
    private var analyticsPrefsListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is SplashScreenActivity) {
            if ((preferences.getBoolean("turn_on_analytics", false))) {
                KEAnalytics.reportEvents(
                    listOf(KEAnalytics.createEvent(EventTypes.APP_OPENED, emptyMap<String, Any>()))
                )
            } else {
                // The previous listener is dropped first, so repeated splash creations never leave
                // two listeners that would each report APP_OPENED.
                analyticsPrefsListener?.let { preferences.unregisterOnSharedPreferenceChangeListener(it) }
                val listener = AnalyticsPrefsListener(
                    this
                )
                analyticsPrefsListener = listener
                preferences.registerOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // This throws ClassCastException if the application does not implement SessionController.
        val component = activity.application as SessionController
        if (component.isActive()) {
            component.release()
            // The default of 0 means a missing timestamp always satisfies the check below, so the
            // first start opens a session.
            val lastGoBackground = preferences.getLong("go_background", 0L)
            // Новая сессия начинается, если приложение пробыло в фоне не меньше трёх минут.
            if (System.currentTimeMillis() >= lastGoBackground + 180000L) {
                // For example, with go_background at 1,000,000, a start at 1,180,000 opens a new
                // session, but a start at 1,179,999 does not.
                val newSessionId = UUID.randomUUID().toString()
                sessionStore.showMessage(newSessionId)
                sessionTracker.refresh()
                // The counter is reset with the new session id. apply writes asynchronously, after
                // sessionStore and sessionTracker have already been told.
                preferences.edit()
                    .putInt("counter", 0)
                    .putString("session_id", newSessionId)
                    .apply()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val component = activity.application as SessionController
        if (component.isActive()) {
            // The timestamp is recorded only while the controller is active, matching the check in
            // onActivityStarted.
            val currentTimeMillis = System.currentTimeMillis()
            val sharedPreferences: SharedPreferences = preferences
            val edit = sharedPreferences.edit()
            edit.putLong("go_background", currentTimeMillis)
            edit.apply()
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
