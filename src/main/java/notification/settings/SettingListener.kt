package notification.settings

import app.notifications.settings.NotificationSetting

/**
 * Listener for notification setting events.
 */
interface SettingListener {
    /**
     * Called when a notification setting is selected.
     *
     * @param setting The selected notification setting.
     */
    fun onSettingSelected(setting: NotificationSetting)

    fun onRetry()
}
