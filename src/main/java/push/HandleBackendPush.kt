package push

import logging.Logger
import notifications.api.NotificationSettingsApi
import org.koin.core.context.GlobalContext

/** Tells the back end that the push [notificationId] arrived; a failure is only logged. */
suspend fun handleBackendPush(notificationId: Long) {
    try {
        GlobalContext.get().get<NotificationSettingsApi>().acknowledgePush(notificationId)
    } catch (e: Exception) {
        Logger.e(e)
    }
}
