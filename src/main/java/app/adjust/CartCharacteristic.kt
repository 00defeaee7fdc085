package app.adjust

import android.net.Uri

/** Receives the deferred deep link that Adjust reports to AdjustInitializer. */
fun interface CartCharacteristic {
    fun onDeeplink(deeplink: Uri?)
}
