package lanrilor

import android.webkit.WebView
import android.webkit.WebViewClient

class LanriLorClient : WebViewClient() {
    // Every link is loaded inside the WebView itself
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        // Returning true here would leave the page unchanged on every link tap.
        return false
    }
}
