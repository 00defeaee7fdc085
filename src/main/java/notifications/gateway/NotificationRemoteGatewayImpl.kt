/*
 * Loads flat notification setting entries from NotificationSettingsApi and groups them by type
 * into NotificationSetting objects. Saving sends one option at a time, mapping its enabled flag to
 * a RetentionPolicy2 value.
 */
package notifications.gateway

import app.notifications.settings.NotificationSetting
import app.notifications.settings.NotificationSettingOption
import app.notifications4.NotificationSettingsApi
import policies.AnalyticsSource
import policies.RetentionPolicy2
import ru.mivevik.data.models.settings.UpdateNotificationSettingModel
import java.io.Serializable
import java.util.ArrayList

class NotificationRemoteGatewayImpl(
    private val api: NotificationSettingsApi
) : NotificationGateway {

    override suspend fun get(): Serializable {
        // groupBy keeps types in first-seen order and never yields an empty group, so first()
        // always finds an entry. For example, entries [a of type x, b of type y, c of type x]
        // become setting x with options a and c, then setting y with b.
        val result = api.getNotificationSettings()
            .groupBy { it.type }
            .mapTo(ArrayList<NotificationSetting>()) { (type, settings) ->
                NotificationSetting(
                    type = type,
                    title = settings.first().title,
                    isAppMetricaSetting = settings.first().sender == AnalyticsSource.APP_METRICA,
                    settingOptions = settings.map {
                        // Only frequency UNLIMITED reads as enabled; any other frequency reads as
                        // disabled.
                        NotificationSettingOption(
                            id = it.id,
                            name = it.switchOptionName,
                            type = it.type,
                            isAppMetricaOption = it.sender == AnalyticsSource.APP_METRICA,
                            isEnabled = it.frequency == RetentionPolicy2.UNLIMITED
                        )
                    },
                    designBlockNumber = settings.first().designBlockNumber
                )
            }

        return result
    }

    override suspend fun saveSetting(setting: NotificationSettingOption) = api.updateNotificationSettings(
        listOf(
            UpdateNotificationSettingModel(
                setting.id,
                if (setting.isEnabled) RetentionPolicy2.UNLIMITED else RetentionPolicy2.NEVER
            )
        )
    )
}
