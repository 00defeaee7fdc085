/*
 * Saves a callback_url result tagged "onFinish" for the fragment, then dismisses it, so the result
 * is stored before dismissal.
 */
package app.payment.webview

import androidx.core.os.bundleOf
import app.util2.CoreUtils

class SendFinishedEventJob(
    private val fragment: CydatoLimitWebViewFragment,
    private val callbackUrl: String,
) {
    suspend fun run() {
        CoreUtils.saveFragmentResult(
            bundleOf("callback_url" to callbackUrl),
            fragment,
            "onFinish"
        )
        fragment.dismiss()
    }
}
