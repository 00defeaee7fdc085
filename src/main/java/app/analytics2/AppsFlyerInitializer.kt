/*
 * At app creation, reads this device's AppsFlyer id and hands it to KEAnalytics; configuration
 * changes pass through unchanged.
 */
package app.analytics2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.appsflyer.AppsFlyerLib
import com.telsatro.keanalytics.KEAnalytics
import startup2.AppInitializer

/**
 * Hands the device's AppsFlyer id to KEAnalytics at start-up (KEAnalytics.updateAppsFlyerId has no
 * other caller).
 */
class AppsFlyerInitializer(
    private val context: Context,
    private val settingsRepository: SharedPreferences,
) : AppInitializer {

    override fun onAppCreate(app: Application) {
        // When the library returns no id, KEAnalytics keeps whatever id it had.
        AppsFlyerLib.getInstance().getAppsFlyerUID(context)?.let { KEAnalytics.updateAppsFlyerId(it) }
    }

    override fun applyConfiguration(configuration: Configuration): Configuration = configuration
}
