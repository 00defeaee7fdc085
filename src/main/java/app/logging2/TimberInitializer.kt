/*
 * Startup hook that plants one Timber tree when the app is created: a debug tree for debuggable
 * builds, otherwise a YandexMetricaLogger. Configuration changes pass through unchanged.
 */
package app.logging2

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import logging.metrica.YandexMetricaLogger
import startup2.AppInitializer
import timber.log.Timber

class TimberInitializer : AppInitializer {

    override fun applyConfiguration(newConfig: Configuration): Configuration {
        return newConfig
    }

    override fun onAppCreate(application: Application) {
        Timber.plant(
            if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Timber.DebugTree()
            } else {
                YandexMetricaLogger()
            }
        )
    }
}
