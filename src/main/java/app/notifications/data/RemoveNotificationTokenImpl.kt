/*
 * Clears the stored token and sends the previous token to the API, doing nothing at all when there
 * is no token.
 */
package app.notifications.data

import data.source.RefreshTrigger
import data.source.TokenWriter
import logging.Logger
import notifications2.NotificationsApi
import notifications2.TokenProvider

class RemoveNotificationTokenImpl(
    val repository: NotificationsApi,
    val tokenProvider: TokenProvider,
    val tokenStore: TokenWriter
) : RefreshTrigger {
    override suspend fun refresh() {
        val token = tokenProvider.getToken()
        if (token.isNullOrEmpty()) return

        // The store is cleared before the request, so a failed request, which is only logged,
        // still leaves the store cleared.
        tokenStore.saveToken(String())

        try {
            repository.getNotificationDetails(token)
        } catch (e: Exception) {
            Logger.d("Notification token removing failed", e)
        }
    }
}
