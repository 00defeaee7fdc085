/*
 * Suspends while collecting the navigator's events, passing each one to a collector bound to the
 * WebView.
 */
package pelmeto

import android.webkit.WebView

class NavigationEventsCoroutine(
    private val navigator: CartFragment,
    private val webView: WebView
) {

    suspend fun collect() {
        navigator.events.collect(NavigationEventCollector(webView))
    }
}
