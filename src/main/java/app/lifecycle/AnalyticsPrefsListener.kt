/*
 * When turn_on_analytics changes to true, reports one APP_OPENED event through KEAnalytics. Any
 * other key, a null key or a false value is ignored.
 */
package app.lifecycle

import android.content.SharedPreferences
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes

class AnalyticsPrefsListener(
    private val owner: AppLifecycleTracker,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == "turn_on_analytics" && prefs.getBoolean(key, false)) {
            KEAnalytics.reportEvents(
                listOf(KEAnalytics.createEvent(EventTypes.APP_OPENED, emptyMap<String, Any>()))
            )
        }
    }
}
