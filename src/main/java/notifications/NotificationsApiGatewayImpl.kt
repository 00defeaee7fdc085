package notifications

import notifications2.NotificationsApi as NotificationsApiGateway
import notifications.api.NotificationSettingsApi
import notifications.api.NotificationsApi
import app.notification.settings.FrequencyLimit
import app.notification.settings.NotificationChannel2
import app.notification.settings.NotificationSetting
import app.notification.settings.NotificationSettingOption
import ru.mivevik.feature.notifications.data.model.NotificationToken
import ru.mivevik.feature.notifications.domain.model.NotificationList
import ru.mivevik.feature.notifications.domain.model.NotificationsAmount
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload

class NotificationsApiGatewayImpl(
    val api: NotificationsApi,
    private val settingsApi: NotificationSettingsApi,
) : NotificationsApiGateway {

    override suspend fun getNotificationsAmount(): NotificationsAmount =
        api.getAmount()

    // One setting per notification type; its options are the grouped items.
    override suspend fun getNotificationStatus(): List<NotificationSetting> {
        val settings = settingsApi.getSettings()
        // groupBy keeps the order in which each type first appears. The title, readOnly and
        // designBlockNumber come from the group's first item, and first() cannot throw because
        // groupBy never yields an empty group.
        return settings
            .groupBy { it.type }
            .map { (type, group) ->
                NotificationSetting(
                    type = type,
                    title = group.first().title,
                    isAppMetricaSetting = group.first().sender == NotificationChannel2.APP_METRICA,
                    settingOptions = group.map { item ->
                        NotificationSettingOption(
                            id = item.id,
                            name = item.switchOptionName,
                            type = item.type,
                            isAppMetricaOption = item.sender == NotificationChannel2.APP_METRICA,
                            isEnabled = item.frequency == FrequencyLimit.UNLIMITED,

                            )
                    },
                    designBlockNumber = group.first().designBlockNumber,
                )
            }
    }

    /**
     * Acknowledging goes through the settings source, not the main API.
     */
    override suspend fun markNotificationRead(id: Long) = settingsApi.acknowledgePush(id)

    /**
     * All three paging arguments may be null and are passed on unchanged.
     */
    override suspend fun getNotificationsPage(
        limit: Int?,
        page: Int?,
        offset: Int?,
    ): List<NotificationsResponsePayload> = api.getNotifications(limit, page, offset)

    override suspend fun saveNotifications(notificationList: NotificationList) =
        api.hideAll(notificationList)

    override suspend fun getNotificationDetails(path: String) {
        // Unregisters the same token form that registration sends (the token removal calls this).
        api.unregisterPushToken(NotificationToken((path)))
    }

    override suspend fun deleteNotification(path: String) {
        // The path is wrapped as a push token value and registered with the API (the token sending calls this).
        api.registerPushToken(NotificationToken((path)))
    }
}
