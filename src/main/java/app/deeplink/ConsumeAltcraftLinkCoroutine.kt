/*
 * Resolves the incoming link through the wish repository's redirect and hands the resulting URL to
 * the root handler; any failure is only logged.
 */
package app.deeplink

import android.net.Uri
import logging.Logger

class ConsumeAltcraftLinkCoroutine(
    private val handler: DeepLinkRootHandler,
    private val uri: Uri
) {
    suspend fun run() {
        try {
            val deeplinkUrl =
                handler.wishRepoLazy.value.secondary
                    .redirect(uri)
            handler.handleDeeplink(deeplinkUrl, null)
        } catch (e: Exception) {
            Logger.instance.e(Exception(e))
        }
    }
}
