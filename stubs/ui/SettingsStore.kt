// Thin object under the used name: facebook-core's fetched app settings (FetchedAppSettingsManager), of which
// the caller reads the restrictive data setting (a JSON text) as `json`.
package ui

import com.facebook.internal.FetchedAppSettingsManager

object SettingsStore {

    class AppSettings(val json: String?)

    /** FetchedAppSettingsManager's queryAppSettings; null when there are none. */
    @JvmStatic
    fun getSettings(applicationId: String, forceRequery: Boolean): AppSettings? =
        FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery)?.let { AppSettings(it.restrictiveDataSetting) }
}
