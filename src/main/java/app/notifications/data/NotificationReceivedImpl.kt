/*
 * Implements the timeout handler: if the feature flag callback returns true, it asks the API to
 * mark a notification read with the given delay value.
 */
package app.notifications.data

import app.callbacks.BooleanCallback
import data.source.TimeoutHandler
import logging.Logger
import notifications2.NotificationsApi

class NotificationReceivedImpl(
    val repository: NotificationsApi,
    val featureFlag: BooleanCallback
) : TimeoutHandler {

    override suspend fun awaitDelay(delayMillis: Long) {
        if (!featureFlag()) return

        // Any Exception from the API is logged and swallowed, so callers never see the failure.
        try {
            repository.markNotificationRead(delayMillis)
        } catch (e: Exception) {
            Logger.d("Notification received ack sending failed", e)
        }
    }
}
