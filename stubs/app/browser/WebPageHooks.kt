// Stand-in for the web-view Compose library's page hooks (not served here): the handles a page
// screen gives its callbacks, over a plain android.webkit.WebView. Only what the callers use.
package app.browser

import android.webkit.WebResourceRequest
import android.webkit.WebView

/** The URL loading of a page screen's WebView client; false lets the WebView load the URL. */
open class UrlInterceptor {
    open fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
}

/** Sends a message to the loaded page. */
interface PageController {
    fun send(message: String)
}

/** The page's WebView, held for the screen's lifetime. */
interface WebViewHolder

/** A page's controller over its WebView: a message goes to the page's window as a message event. */
class PageHandle(private val webView: WebView) : PageController {
    override fun send(message: String) {
        webView.post { webView.evaluateJavascript("window.postMessage($message, '*')", null) }
    }
}

/** The WebView of the page whose JavaScript bridge is set. */
class BridgeHandle(val webView: WebView) : WebViewHolder

/** What a page screen asks its owner for: the handles once the WebView exists, its client and its JavaScript bridge. */
interface NavigationCallbacks {
    fun onPageHandle(pageHandle: PageHandle)

    fun onBridgeHandle(bridgeHandle: BridgeHandle)

    fun getState(): UrlInterceptor

    fun getDataSource(): Any
}
