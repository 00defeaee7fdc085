/*
 * Declares a suspending source that fetches a list of notification settings.
 */
package data.source

import app.notification.settings.NotificationSetting

interface CartItemsSource {
    suspend fun fetchItems(): List<NotificationSetting>
}
