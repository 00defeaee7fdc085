/*
 * Fetches notification settings, records the enabled state of each AppMetrica option in the
 * preference writer, and returns the fetched list unchanged.
 */
package app.notifications.data

import app.notification.settings.NotificationSetting
import data.source.CartItemsSource
import data.source.PreferenceWriter
import data.source.SettingsWriter

class PullAppMetricaNotificationsStatusImpl(
    val notificationRepository: SettingsWriter,
    val statusStore: PreferenceWriter
) : CartItemsSource {

    override suspend fun fetchItems(): List<NotificationSetting> {
        val notifications = notificationRepository.write()
        // Options from every setting are flattened first, so each matching option causes exactly
        // one saveFlag call.
        notifications.flatMap { it.settingOptions }
            .filter { it.isAppMetricaOption }
            .forEach {
                statusStore.saveFlag(it.type, it.isEnabled)
            }
        return notifications
    }
}
