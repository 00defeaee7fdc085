package app.analytics8

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import startup2.AppInitializer

/**
 * The install-referrer settings the start-up callbacks share (FirebaseAppCallback, the analytics
 * initializer). Registered among the AppInitializers; no caller asks it for start-up work.
 */
class ReferrerSettings(
    private val context: Context,
) : AppInitializer {

    override fun onAppCreate(app: Application) = Unit

    override fun applyConfiguration(configuration: Configuration): Configuration = configuration
}
