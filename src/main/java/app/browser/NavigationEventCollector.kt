/*
 * Forwards navigation events from the navigator's flow to a WebView. Each LoadData event leads to
 * a loadDataWithBaseURL call and each LoadUrl event to a loadUrl call.
 */
package app.browser

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    private val viewModel: WebViewNavigator,
    private val webView: WebView,
) {

    class WebViewEventHandler(private val webView: WebView): FlowCollector<WebViewNavigator.Event> {
        override suspend fun emit(value: WebViewNavigator.Event) {
            when (value) {
                is WebViewNavigator.Event.LoadData -> webView.loadDataWithBaseURL(null, null, null, null, null)
                is WebViewNavigator.Event.LoadUrl -> webView.loadUrl(null, null)
            }
        }
    }

    /**
     * This suspends for as long as navigationEvents keeps emitting, and each call builds a fresh
     * handler bound to the same WebView.
     */
    suspend fun collect() {
        viewModel.navigationEvents.collect(WebViewEventHandler(webView))
    }
}
