/*
 * Parses a URL and fetches it through the handler's api. Any Exception is logged rather than
 * passed on to the caller.
 */
package app.pushservice.altcraft

import android.net.Uri
import logging.Logger
import media.listener.LogUtils

internal class TrackPushEventCoroutine(
    private val handler: AltCraftPushHandler,
    private val url: String,
) {
    suspend operator fun invoke() {
        try {
            val uri = Uri.parse(url)
            handler.api.fetch(uri)
        } catch (e: Exception) {
            LogUtils.logError("Failed to track push event", e, Logger)
        }
    }
}
