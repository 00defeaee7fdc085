/*
 * Loads notification settings from a remote handler, copies each AppMetrica option's enabled state
 * into local preferences, then returns the loaded list.
 */
package app.notifications

import app.notifications.settings.NotificationSetting
import usecases.ActionHandler
import usecases.ItemsSource
import usecases.PreferenceWriter

class PullAppMetricaNotificationsStatusImpl(
    private val remoteSource: ActionHandler,
    private val settingsUpdater: PreferenceWriter,
) : ItemsSource {

    override suspend fun loadItems(): List<NotificationSetting> {
        // Unchecked cast: the handler's result must be a list of NotificationSetting.
        val notifications = remoteSource.handle() as List<NotificationSetting>
        notifications.flatMap { it.settingOptions }
            .filter { it.isAppMetricaOption }
            .forEach { settingsUpdater.write(it.type, it.isEnabled) }

        return notifications
    }

}
