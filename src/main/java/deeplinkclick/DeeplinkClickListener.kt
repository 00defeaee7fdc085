package deeplinkclick

import android.net.Uri
import di.navigation.DeepLinkHandler

/** Opens a deep link that a screen's content was clicked for (MainActivity's deep-link callback, a [DeepLinkHandler]). */
fun interface DeeplinkClickListener : DeepLinkHandler {
    fun onDeeplinkClick(uri: Uri)
    override fun openUri(uri: Uri) = onDeeplinkClick(uri)
}
