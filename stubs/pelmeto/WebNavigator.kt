// Stand-in for the compose web-view library's navigator pieces (not served here): open clients to
// override, a state holding the start url, and composables that show it in a plain
// android.webkit.WebView (webview.WebContent) with the given clients. Only what the callers use;
// NavigatorWebView doesn't capture back presses.
package pelmeto

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import webview.WebContent

open class NavigatorWebViewClient : WebViewClient()

open class NavigatorChromeClient : WebChromeClient()

open class NavigationClient : NavigatorWebViewClient()

open class BaseWebChromeClient : NavigatorChromeClient()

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

/** The page of [state] in a web view: [onWebViewCreated] sets it up, [onDispose] gets it when it leaves. */
@Composable
fun NavigatorWebView(
    state: NavigatorUrlState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    geolocationPermissionHandler: BaseWebChromeClient? = null,
    webViewClient: NavigationClient = remember { NavigationClient() },
    onWebViewCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
) {
    val created = remember { mutableStateOf<WebView?>(null) }
    WebContent(state.initialUrl, modifier) {
        this.webViewClient = webViewClient
        geolocationPermissionHandler?.let { this.webChromeClient = it }
        onWebViewCreated(this)
        created.value = this
    }
    DisposableEffect(Unit) { this.onDispose { created.value?.let(onDispose) } }
}
