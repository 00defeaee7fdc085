package app.analytics8

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import startup2.AppInitializer

/**
 * The install-referrer settings the start-up callbacks share (FirebaseAppCallback, the analytics
 * initializer). Registered among the AppInitializers; app.startup2.AppInitializer starts it.
 */
class ReferrerSettings(
    private val context: Context,
) : AppInitializer {

    override fun onAppCreate(app: Application) = Unit

    /**
     * AppInitializer starts it once the Firebase app instance id is stored; the tree names no
     * start-up work of the referrer settings, so there is none.
     */
    fun start(application: Application) = Unit

    override fun applyConfiguration(configuration: Configuration): Configuration = configuration
}
