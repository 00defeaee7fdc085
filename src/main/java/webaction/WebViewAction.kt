package webaction

import android.net.Uri

/**
 * What a web page screen reports to its view model: retry after a failed load, a link to open
 * outside, the destination page finished loading, or the page asked to be closed.
 */
sealed interface WebViewAction {
    object Retry : WebViewAction
    class OpenExternal(val uri: Uri) : WebViewAction
    object PageFinished : WebViewAction
    object RequestCloseAction : WebViewAction
}
