package trackers

import android.app.Application
import android.content.res.Configuration
import app.analytics2.AppsFlyerInitializer
import app.analytics8.AnalyticsInitializer
import app.logging2.TimberInitializer
import app.startup.AppStartupCallback
import startup2.AppInitializer

/**
 * Holds the trackers the repository module hands it. Each of them that is an AppInitializer is
 * also registered as one and starts through that registration, so nothing is started twice here.
 */
class TrackersInitializer(
    private val timberInitializer: TimberInitializer,
    private val appsFlyerInitializer: AppsFlyerInitializer,
    private val analyticsInitializer: AnalyticsInitializer,
    private val appStartupCallback: AppStartupCallback,
) : AppInitializer {

    override fun onAppCreate(app: Application) = Unit

    override fun applyConfiguration(configuration: Configuration): Configuration = configuration
}
