/*
 * Reports, as a FlagSource, whether the notification token went out: only when the callback allows
 * it and the token is non-empty, it goes to the TokenWriter, then to NotificationsApi, and true
 * means both finished.
 */
package app.notifications.data

import notifications2.NotificationsApi
import notifications2.TokenProvider
import data.source.FlagSource
import data.source.TokenWriter
import app.callbacks.BooleanCallback
import logging.Logger

class SendNotificationTokenImpl(
    private val tokenRepository: NotificationsApi,
    private val tokenProvider: TokenProvider,
    private val tokenSender: TokenWriter,
    private val isTokenSendingEnabled: BooleanCallback
) : FlagSource {
    override suspend fun isEnabled(): Boolean {
        val isEnabled = isTokenSendingEnabled.invoke()
        val token = tokenProvider.getToken()
        if (isEnabled && !token.isNullOrEmpty()) {
            // This runs outside the try, so a failure here reaches the caller instead of giving
            // false.
            tokenSender.saveToken(token)
            try {
                tokenRepository.deleteNotification(token)
                return true
            } catch (e: Exception) {
                Logger.d("Notification token sending failed", e)
            }
        }
        return false
    }
}
