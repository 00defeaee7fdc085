package limit.deeplink

import android.net.Uri
import di.navigation.DeepLinkHandler

/** Opens the landing's links through the app's deep-link handler. */
class DeepLinkService(private val deepLinkHandler: DeepLinkHandler) {
    fun open(uri: Uri) = deepLinkHandler.openUri(uri)
}
