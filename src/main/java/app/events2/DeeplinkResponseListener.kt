package app.events2

import android.net.Uri
import app.adjust.AdjustInitializer
import com.adjust.sdk.OnDeeplinkResponseListener

/**
 * Adjust's deferred deep link: handed to the initializer's deeplinkListener when one is set (Adjust
 * then does not open it); with none, Adjust opens it itself.
 */
class DeeplinkResponseListener(private val initializer: AdjustInitializer) : OnDeeplinkResponseListener {
    override fun launchReceivedDeeplink(deeplink: Uri?): Boolean {
        val listener = initializer.deeplinkListener ?: return true
        listener.onDeeplink(deeplink)
        return false
    }
}
