package eventclient

import android.app.Application
import android.content.res.Configuration
import app.analytics.work.enqueueWork
import events.EventSink
import events.EventTarget
import startup2.AppInitializer

/**
 * Starts the analytics client's sending at start-up: the stored events go out through the
 * dispatch worker once the device is connected.
 */
class EventClientInitializer(
    private val application: Application,
    private val eventTarget: EventTarget,
    private val eventClient: EventSink,
) : AppInitializer {

    override fun onAppCreate(app: Application) {
        enqueueWork(application)
    }

    override fun applyConfiguration(configuration: Configuration): Configuration = configuration
}
