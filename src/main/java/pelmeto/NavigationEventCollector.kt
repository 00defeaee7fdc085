/*
 * Receives each CartFragment.EmptyState emitted by a flow and turns it into a load call on the
 * held WebView, with the Html and Url subtypes choosing the call.
 */
package pelmeto

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    private val webView: WebView
) : FlowCollector<CartFragment.EmptyState> {

    override suspend fun emit(value: CartFragment.EmptyState) {
        when (value) {
            is CartFragment.EmptyState.Html -> {
                webView.loadDataWithBaseURL(null, null, null, null, null)
            }

            is CartFragment.EmptyState.Url -> {
                webView.loadUrl(null, null)
            }
        }
    }
}
