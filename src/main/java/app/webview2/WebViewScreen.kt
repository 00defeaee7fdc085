/*
 * Shows a full-screen web page opened at the dratanex destination URL and reports events back
 * through onAction. The navigation client keeps http and https links to the current host inside
 * the WebView. It hands other schemes, and links to other hosts that are not redirects, to
 * onAction as external opens. On creation the WebView gets the given cookies, script and storage
 * settings, a prefixed user agent and a JSBridge interface that forwards page messages to
 * onAction.
 */
package app.webview2

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.webview3.WebPermissionHolder
import app.webview3.WebViewBridge
import org.koin.androidx.compose.get
import product.UserAgentProvider
import dratanex.GetDratanexUrl.DratanexUrlWithAuth
import webaction.WebViewAction
import pelmeto.NavigationClient
import pelmeto.NavigatorWebView
import pelmeto.rememberNavigatorState

@Composable
internal fun WebViewScreen(
    dratanex: DratanexUrlWithAuth,
    webViewConfigProvider: WebPermissionHolder,
    onAction: (WebViewAction) -> Unit,
) {
    val appConfig = get<UserAgentProvider>()
    val context = LocalContext.current
    val state = rememberNavigatorState(dratanex.destinationUrl.toString())
    val modifier = Modifier.fillMaxSize()
    val geoPermissionHandler = webViewConfigProvider.geolocationHandler
    val client = object : NavigationClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            return when {
                // Returning true keeps the WebView from loading the URL; for example, a tel: link
                // becomes OpenExternal.
                url.scheme != "https" && url.scheme != "http" -> {
                    onAction(WebViewAction.OpenExternal(url))
                    true
                }
                // Redirects stay inside even across hosts, while a user link from one host to
                // another opens externally.
                !request.isRedirect && url.host != Uri.parse(view.url).host -> {
                    onAction(WebViewAction.OpenExternal(url))
                    true
                }
                else -> false
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // PageFinished fires only when the loaded URL string equals the destination exactly,
            // not for other pages.
            if (url == dratanex.destinationUrl.toString()) {
                onAction(WebViewAction.PageFinished)
            }
        }
    }
    NavigatorWebView(
        state = state,
        modifier = modifier,
        captureBackPresses = true,
        geolocationPermissionHandler = geoPermissionHandler,
        webViewClient = client,
        onWebViewCreated = { webView: WebView ->
            val isDebuggable = (0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
            if (isDebuggable) {
                // Remote content debugging is turned on only in debuggable builds.
                WebView.setWebContentsDebuggingEnabled(true)
            }
            val instance = CookieManager.getInstance()
            dratanex.cookies.forEach {
                // Each cookie string is stored against the destination's host.
                instance.setCookie(dratanex.destinationUrl.host, it)
            }
            with(webView.settings) {
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadWithOverviewMode = true
                // The result is the app's user agent, a space, the WebView default, and a trailing
                // space.
                userAgentString = appConfig.marketUserAgent + " " + userAgentString + " "
                webView.addJavascriptInterface(
                    WebViewBridge(
                        onAction = { message ->
                            onAction(message)
                        },
                    ), "JSBridge",
                )
            }
        },
        onDispose = NoOpWebViewCallback,
    )
}
