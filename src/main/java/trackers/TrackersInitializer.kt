package trackers

import android.app.Application
import android.content.res.Configuration
import app.analytics2.AppsFlyerInitializer
import app.analytics8.AnalyticsInitializer
import app.logging2.TimberInitializer
import app.startup.AppStartupCallback
import startup2.AppInitializer

/**
 * Starts the trackers it is given, in order: logging, AppsFlyer, then the advertising-id callback.
 */
class TrackersInitializer(
    private val timberInitializer: TimberInitializer,
    private val appsFlyerInitializer: AppsFlyerInitializer,
    private val analyticsInitializer: AnalyticsInitializer,
    private val appStartupCallback: AppStartupCallback,
) : AppInitializer {

    override fun onAppCreate(app: Application) {
        timberInitializer.onAppCreate(app)
        appsFlyerInitializer.onAppCreate(app)
        appStartupCallback.onAppCreate(app)
    }

    override fun applyConfiguration(configuration: Configuration): Configuration =
        appStartupCallback.applyConfiguration(
            appsFlyerInitializer.applyConfiguration(timberInitializer.applyConfiguration(configuration))
        )
}
