/*
 * Shows an embedded web page, or a state-driven fallback when no url is given, and turns browser
 * callbacks into WebPageEvent values for the caller. WebPage forwards permission and file chooser
 * requests as events, loads allowed hosts in place, and cancels every other navigation, reporting
 * it as NoOpEvent or OpenUri. ResultScreen chooses between the given url and the limit in
 * CydatoLimitWebViewState.
 */
package app.zenvovo

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.contact.ContactTopBar
import cydato.limit.webpage.CydatoLimitWebViewState
import cydato.limit.webpage.WebPageEvent
import uz.uzum.app.R
import pelmeto.NavigatorChromeClient
import pelmeto.NavigatorWebViewClient
import pelmeto.WebNavigator
import pelmeto.rememberNavigatorState

/**
 * Hosts (and their subdomains) whose pages are loaded inside the embedded [WebView].
 * Any other URL is reported to the caller as a [WebPageEvent].
 */
private val allowedHosts = listOf(
    "installments.example/",
)

/**
 * Matches the host exactly or as a subdomain, after trimming each entry's trailing slash; for
 * example "pay.installments.example" passes because it ends with ".installments.example", while
 * "xinstallments.example" fails because the dot is required.
 */
private fun isAllowedHost(uri: Uri): Boolean {
    // A URI without a host, such as a mailto link, is never allowed; lowercasing makes the match
    // case-insensitive.
    val host = uri.host?.lowercase() ?: return false
    return allowedHosts.any { allowed ->
        val allowedHost = allowed.trimEnd('/').lowercase()
        host == allowedHost || host.endsWith(".$allowedHost")
    }
}

@Composable
fun WebPage(url: String, onEvent: (WebPageEvent) -> Unit) {
    val state = rememberNavigatorState(
        initialUrl = url,
    )

    // Both clients are remembered without keys, so they keep the onEvent and url of this WebPage's
    // first composition.
    val webChromeClient = remember {
        object : NavigatorChromeClient() {
            /**
             * The caller receives the request and has to grant or deny it before the page can
             * continue.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                onEvent(
                    WebPageEvent.ChooserEvent.RequestPermission(request)
                )
            }
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                onEvent(
                    WebPageEvent.ChooserEvent.ShowFileChooser(
                        filePathCallback = filePathCallback,
                        params = fileChooserParams,
                    )
                )

                // Returning true tells WebView the chooser is handled, so whoever receives
                // ShowFileChooser must eventually invoke filePathCallback, passing null to cancel.
                return true
            }
        }
    }

    val client = remember {
        object : NavigatorWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val requestUri = request?.url
                if (requestUri != null) {
                    val requestUri1 = requestUri.toString()
                    val shouldOpenInWebview = isAllowedHost(requestUri)
                    if (shouldOpenInWebview) return false // keep in WebView
                    // Uses the start url's callback query parameter, or a fixed shop address when
                    // it is missing or parsing throws, then strips the language path segments.
                    val url2 = (runCatching {
                        Uri.parse(url).getQueryParameter("callback")
                    }.getOrNull() ?: "https://shop.example/")
                        .replace("shop.example/uz", "")
                        .replace("shop.example/ru", "")
                    // The start page and the callback page give NoOpEvent, any other page is reported as OpenUri
                    if (url == requestUri1 || url2 == requestUri1) {
                        onEvent(WebPageEvent.NoOpEvent)
                    } else {
                        onEvent(WebPageEvent.ChooserEvent.OpenUri(requestUri))
                    }
                }
                // Non-allowed URIs and requests without a URL are never loaded by the WebView
                // itself.
                return true
            }
        }
    }

    // Enables JavaScript and DOM storage, lets scripts open windows, and lets media play without a
    // user gesture.
    WebNavigator(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onConfigureWebView = { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.allowContentAccess = true
            webView.settings.useWideViewPort = true
            webView.settings.mediaPlaybackRequiresUserGesture = false
        },
        webViewClient = client,
        webChromeClient = webChromeClient,
    )
}

@Composable
fun ResultScreen(
    viewState: CydatoLimitWebViewState,
    onEvent: (WebPageEvent) -> Unit,
    url: String?,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        if (url != null) {
            WebPage(url = url, onEvent = onEvent)
        } else {
            // The string is read here because the lookup needs composition, and the effect's
            // coroutine below cannot call it.
            val errorMessage = stringResource(R.string.unexpected_error_contact_support)
            // LoadedEvent and ShowError are sent once when their branch enters composition, not on
            // every recomposition while url is null.
            LaunchedEffect(Unit) {
                onEvent(WebPageEvent.LoadedEvent)
            }
            if (viewState.isLoading) {
                ContactTopBar()
            }
            if (viewState.isLoadingError) {
                // If isLoadingError turns false and then true again, this effect leaves and
                // re-enters composition, so ShowError is sent again.
                LaunchedEffect(Unit) {
                    onEvent(WebPageEvent.ChooserEvent.ShowError(errorMessage))
                }
            }
            val cydatoLimit = viewState.cydatoLimit
            // The status is compared by its name string, so every other value opens the limit's
            // own webViewUrl.
            if (cydatoLimit != null) {
                // Received or unavailable limits open the installment promo page
                when (cydatoLimit.limitStatus.name) {
                    "RECEIVED", "UNAVAILABLE" -> {
                        WebPage(url = "https://shop.example/ru/promo/installment", onEvent = onEvent)
                    }
                    else -> WebPage(url = cydatoLimit.webViewUrl, onEvent = onEvent)
                }
            }
        }
    }

}
