package app.payment.checkout

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class PaymentWebViewClient(private val fragment: PaymentWebViewFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url: String = request.url.toString()
        val scheme = request.url.host ?: ""

        Logger.log("shouldOverrideUrlLoading: $url")

        when {
            url == "https://payments.example/success" -> {
                fragment.sendResult(DismissAfterSuccessDirect(fragment))
                return false
            }
            url == "https://payments.example/failure" -> {
                fragment.sendResult(FailureNotifier)
                return false
            }
            isPaymentHost(scheme) -> {
                return false
            }
            // A page of another host, such as a bank's confirmation page, is a step of the
            // payment that the web view goes on to, not its result
            else -> {}
        }

        return false
    }

    private fun isPaymentHost(host: String): Boolean {
        val normalized = host.lowercase()
        return normalized == "payments.example" || normalized.endsWith(".payments.example")
    }

}
