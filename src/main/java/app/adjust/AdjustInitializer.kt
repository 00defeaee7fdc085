/*
 * Sets up the Adjust SDK when the object is constructed. It builds a production config and routes
 * deeplink responses to a DeeplinkResponseListener that holds this object. It then starts the SDK
 * and registers activity lifecycle callbacks so Adjust is told about activity changes.
 */
package app.adjust

import android.app.Application
import app.events2.DeeplinkResponseListener
import app.lifecycle2.AdjustActivityCallbacks
import app.providers.ThirdTypedProvider
import auth.model.ClientInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import events.EventSink
import storage.LoggerSource
import tracking.AppInitializer
import tracking.DeeplinkHandler

class AdjustInitializer(
    application: Application,
    private val settings: EventSink,
    private val sessionTracker: LoggerSource,
    userProvider: ThirdTypedProvider
) : AppInitializer, DeeplinkHandler {

    /**
     * Starts as null and is not set anywhere in this class.
     */
    var deeplinkListener: CartCharacteristic? = null

    init {
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val config = AdjustConfig(application, appToken, environment)
        config.setOnDeeplinkResponseListener(DeeplinkResponseListener(this))
        Adjust.onCreate(config)
        application.registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
        // Runs after Adjust.onCreate(config); the cast throws unless userProvider returns a
        // ClientInfo.User.
        config.setExternalDeviceId((userProvider.get() as ClientInfo.User).accountId)
    }

}
