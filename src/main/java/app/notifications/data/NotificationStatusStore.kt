/*
 * Adapts FlagStorage to PreferenceWriter: each saveFlag call passes the notification type and
 * enabled value straight to setFlag.
 */
package app.notifications.data

import data.source.PreferenceWriter
import notifications2.FlagStorage

class NotificationStatusStore(
    private val repository: FlagStorage
) : PreferenceWriter {

    override fun saveFlag(notificationType: String, enabled: Boolean) {
        repository.setFlag(notificationType, enabled)
    }
}
