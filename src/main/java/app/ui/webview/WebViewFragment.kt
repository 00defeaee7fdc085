/*
 * Shows a URL taken from the fragment arguments in a WebView with JavaScript and DOM storage
 * enabled, and watches page progress for an installment result marker. The "url" argument is shown
 * in the link field, checked for isWebview=true and then loaded. "title" sets the heading, and
 * "page" names the page-view event reported after a page finishes. isWebview is computed before
 * loadUrl because the chrome client reads it in progress callbacks. installmentSent makes the
 * result save and the return to the root happen at most once per fragment instance.
 */
package app.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.base2.BaseFragment
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.MultiActionClickListener
import app.util2.CoreUtils

import bundle.BundleUtils

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageTypeProperties
import com.caltetix.android.databinding.FragmentWebViewBinding

import uz.uzum.app.R

class WebViewFragment : BaseFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    val binding: FragmentWebViewBinding by viewBinding(CreateMethod.BIND)

    var installmentSent = false
    var isWebview: Boolean = false
    var lastClickTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This call is static and applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val settings = binding.webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        binding.link.setText(requireArguments().getString("url") ?: "")

        val title = requireArguments().getString("title")
        if (title != null) {
            binding.webTitle.setText(title)
        }
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (view != null) {
                    val url = view.getUrl()
                    if (url != null) {
                        // A URL containing the marker ends the screen only when the page was
                        // opened with isWebview=true. Progress for such URLs after the result is
                        // sent is dropped without calling super.
                        if (isWebview && url.contains("promo/installment#")) {
                            // isAdded keeps the navigation activity from being used after detach,
                            // and the flag stops repeated progress callbacks from saving the
                            // result twice.
                            if (isAdded && !installmentSent) {
                                installmentSent = true
                                // The landing page reports its result after the '#'
                                val fromLabel = url.split("#").last()
                                // For a URL ending in "installment#approved", the bundle holds
                                // result = "approved" under the request key, and navigation then
                                // returns to the root screen.
                                CoreUtils.saveFragmentResult(BundleUtils.of(Pair("result", fromLabel)),
                                    this@WebViewFragment,
                                    "installment_landing_request_key")
                                getNavigationActivity().router.backToRoot()
                            }
                        } else {
                            super.onProgressChanged(view, newProgress)
                        }
                    }
                }
            }

        })
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The page-view event is reported after each finished page load, and only when a
                // "page" argument was supplied.
                requireArguments().getString("page")?.let {
                    KEAnalytics.reportEvents(listOf(KEAnalytics.createEvent(EventTypes.PAGE_VIEW, PageTypeProperties(it))))
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Forwards the new-style error to the four-argument overload with the error code,
                // description and URL.
                onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }
        })
        // Close and share clicks are routed through shared dispatcher listeners keyed 13 and 22,
        // with this fragment as target.
        binding.close.setOnClickListener(MultiActionClickListener(13, this))
        binding.share.setOnClickListener(ClickDispatcher(22, this))
        // A missing url gives false. The check is on the raw string, so isWebview=true anywhere in
        // the URL, fragment included, counts.
        isWebview = requireArguments().getString("url")?.contains("isWebview=true") ?: false
        binding.webView.loadUrl(requireArguments().getString("url") ?: "")
    }

    companion object
}
