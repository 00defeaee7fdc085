/*
 * Declares suspending calls to load notification settings and to save a single option.
 */
package notifications.gateway

import app.notifications.settings.NotificationSettingOption
import java.io.Serializable
import retrofit2.Response

interface NotificationGateway {
    suspend fun get(): Serializable

    suspend fun saveSetting(setting: NotificationSettingOption): Response<Void?>
}
