/*
 * When the app is created, builds a new ApplicationStarter, sets its listener to a ListenerAdapter
 * built from 22 before starting it, and passes configuration changes through unchanged.
 */
package app.init

import android.app.Application
import android.content.res.Configuration
import media.listener.ListenerAdapter
import startup.ApplicationStarter

class AnalyticsInitializer : AppInitializer {
    override fun onAppCreate(application: Application) {
        val starter = ApplicationStarter()
        starter.listener = ListenerAdapter(22)
        starter.start()
    }

    override fun applyConfiguration(newConfig: Configuration): Configuration = newConfig
}
