package app.webview3

import android.webkit.JavascriptInterface
import webaction.WebViewAction

internal class WebViewBridge(private val onAction: (WebViewAction) -> Unit) {

    /**
     * The overloads let page scripts call the bridge with zero, one or two arguments; all of them
     * end in the two-argument version.
     */
    @JavascriptInterface
    fun handleWebViewIpcManager() {
        handleWebViewIpcManager(null, null)
    }

    @JavascriptInterface
    fun handleWebViewIpcManager(action: String?) {
        handleWebViewIpcManager(action, null)
    }

    @JavascriptInterface
    fun handleWebViewIpcManager(action: String?, data: String?) {
        // Only the action "requestClose" produces a callback; any other or null action is ignored.
        when (action) {
            "requestClose" -> {
                onAction(WebViewAction.RequestCloseAction)
            }
        }
    }

}
