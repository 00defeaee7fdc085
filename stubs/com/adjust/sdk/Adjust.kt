// Stand-in for the Adjust attribution SDK, which no registry here serves (an ad-attribution service is not
// rebuilt): it keeps what the app hands it in memory and sends nothing.
package com.adjust.sdk

import android.content.Context
import android.net.Uri

interface OnDeeplinkResponseListener {
    fun launchReceivedDeeplink(deeplink: Uri?): Boolean
}

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var deeplinkResponseListener: OnDeeplinkResponseListener? = null
        private set
    var externalDeviceId: String? = null
        private set

    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener) { deeplinkResponseListener = listener }

    fun setExternalDeviceId(id: String?) { externalDeviceId = id }

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
        const val ENVIRONMENT_SANDBOX = "sandbox"
    }
}

class AdjustEvent(val eventToken: String) {
    val callbackParameters = linkedMapOf<String, String>()

    fun addCallbackParameter(key: String, value: String) { callbackParameters[key] = value }
}

object Adjust {
    var config: AdjustConfig? = null
        private set
    var resumed = false
        private set
    var pushToken: String? = null
        private set
    val trackedEvents = mutableListOf<AdjustEvent>()

    @JvmStatic fun onCreate(config: AdjustConfig) { this.config = config }

    @JvmStatic fun onResume() { resumed = true }

    @JvmStatic fun onPause() { resumed = false }

    @JvmStatic fun trackEvent(event: AdjustEvent) { if (config != null) trackedEvents += event }

    @JvmStatic fun setPushToken(token: String, context: Context) { pushToken = token }

    /** The attribution id comes from Adjust's servers, which are not here: none. */
    @JvmStatic fun getAdid(): String? = null
}
