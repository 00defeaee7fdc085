/*
 * Suspend calls for paging and counting notifications, marking them read, deleting them, saving
 * them, and reading notification settings. Paging arguments may be null. Ids are Long for marking
 * read but String for details and deletion.
 */
package notifications2

import app.notification.settings.NotificationSetting
import ru.mivevik.feature.notifications.domain.model.NotificationList
import ru.mivevik.feature.notifications.domain.model.NotificationsAmount
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload

interface NotificationsApi {

    suspend fun getNotificationsPage(
        page: Int?,
        size: Int?,
        myAccountId: Int?
    ): List<NotificationsResponsePayload>

    suspend fun getNotificationDetails(id: String)

    suspend fun getNotificationsAmount(): NotificationsAmount

    suspend fun markNotificationRead(id: Long)

    suspend fun deleteNotification(id: String)

    suspend fun saveNotifications(notificationList: NotificationList)

    suspend fun getNotificationStatus(): List<NotificationSetting>
}
