/*
 * Satisfies SettingsWriter by returning whatever the API's notification status call yields, with
 * no processing.
 */
package app.notifications.data

import data.source.SettingsWriter
import notifications2.NotificationsApi

class NotificationRepositoryDelegate(private val repository: NotificationsApi) : SettingsWriter {

    override suspend fun write() = repository.getNotificationStatus()

}
