/*
 * Saves an empty result tagged "onClose" for the fragment through CoreUtils.
 */
package app.payment.webview

import android.os.Bundle
import app.util2.CoreUtils

class SendClosedEventJob(
    private val fragment: CydatoLimitWebViewFragment,
) {
    suspend fun run() {
        CoreUtils.saveFragmentResult(Bundle.EMPTY, fragment, "onClose")
    }
}
