// Stand-in for the web-view Compose library's page composable (not served here): a plain
// android.webkit.WebView that takes its client and JavaScript bridge from the callbacks, hands them
// the page handles and loads the url.
package webview

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.BridgeHandle
import app.browser.NavigationCallbacks
import app.browser.PageHandle

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebContent(url: String, callbacks: NavigationCallbacks, modifier: Modifier = Modifier) {
    WebContent(url, modifier) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        val interceptor = callbacks.getState()
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                interceptor.shouldOverrideUrlLoading(view, request)
        }
        addJavascriptInterface(callbacks.getDataSource(), "AndroidBridge")
        callbacks.onPageHandle(PageHandle(this))
        callbacks.onBridgeHandle(BridgeHandle(this))
    }
}

/** A plain WebView set up by [configure] (clients, settings) before it loads [url]. */
@Composable
fun WebContent(url: String, modifier: Modifier = Modifier, configure: WebView.() -> Unit) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                configure()
                loadUrl(url)
            }
        },
        modifier = modifier,
    )
}
