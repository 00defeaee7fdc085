/*
 * Sends the open-link analytics request by fetching its URL through the user repository; the fetch
 * result is discarded, and any Exception is logged and swallowed.
 */
package app.deeplink

import androidx.core.net.toUri
import logging.Logger
import media.listener.LogUtils

class HandleAnalyticsCoroutine(
    private val handler: DeepLinkRootHandler,
    private val openLinkAnalyticsUrl: String
) {
    suspend fun run() {
        try {
            handler
                .userRepoLazy.value.primary
                .fetch(openLinkAnalyticsUrl.toUri())
        } catch (e: Exception) {
            LogUtils.logError("Failed to send analytics", e, Logger.instance)
        }
    }
}
