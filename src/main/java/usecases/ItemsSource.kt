/*
 * Suspend loader of NotificationSetting items; callers need a coroutine.
 */
package usecases

import app.notifications.settings.NotificationSetting

interface ItemsSource {
    suspend fun loadItems(): List<NotificationSetting>
}
