// Stand-in for the compose web-view library's navigator pieces (not served here): open clients to
// override, a state holding the start url, and a composable that shows it in a plain
// android.webkit.WebView (webview.WebContent) with the given clients. Only what the callers use.
package pelmeto

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import webview.WebContent

open class NavigatorWebViewClient : WebViewClient()

open class NavigatorChromeClient : WebChromeClient()

/** The page a [WebNavigator] loads first. */
class NavigatorUrlState(val initialUrl: String)

@Composable
fun rememberNavigatorState(initialUrl: String): NavigatorUrlState =
    remember(initialUrl) { NavigatorUrlState(initialUrl) }

@Composable
fun WebNavigator(
    state: NavigatorUrlState,
    modifier: Modifier = Modifier,
    onConfigureWebView: (WebView) -> Unit = {},
    webViewClient: NavigatorWebViewClient = remember { NavigatorWebViewClient() },
    webChromeClient: NavigatorChromeClient = remember { NavigatorChromeClient() },
) {
    WebContent(state.initialUrl, modifier) {
        onConfigureWebView(this)
        this.webViewClient = webViewClient
        this.webChromeClient = webChromeClient
    }
}
