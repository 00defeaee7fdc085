/*
 * Adapts flag storage to the preference-writer interface, saving each notification type's enabled
 * state under that type.
 */
package app.notifications

import usecases.PreferenceWriter
import notifications2.FlagStorage

class NotificationSettingsStore(private val settingsStore: FlagStorage) : PreferenceWriter {

    override fun write(notificationType: String, enabled: Boolean) {
        settingsStore.setFlag(notificationType, enabled)
    }
}
