package data.source

import app.notification.settings.NotificationSetting

interface SettingsWriter {
    /**
     * Fetches the notification settings. A suspend function, so callers must invoke it from a
     * coroutine.
     */
    suspend fun write(): List<NotificationSetting>
}
