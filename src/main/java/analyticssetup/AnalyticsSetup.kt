package analyticssetup

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import app.di.module.ReleaseKeyProvider
import events.EventTarget
import startup2.AppInitializer

/**
 * The analytics set-up the repository module registers among the AppInitializers and hands to
 * ReferrerAnalyticsInitializer; no caller shows start-up work of its own.
 */
class AnalyticsSetup(
    private val buildConfig: ReleaseKeyProvider,
    private val eventTarget: EventTarget,
    private val preferencesRepository: SharedPreferences,
) : AppInitializer {

    override fun onAppCreate(app: Application) = Unit

    override fun applyConfiguration(configuration: Configuration): Configuration = configuration
}
