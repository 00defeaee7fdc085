/*
 * A WebView callback that ignores its argument and does nothing.
 */
package app.webview2

import android.webkit.WebView

internal val NoOpWebViewCallback: (WebView) -> Unit
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    get() = { webView -> }
