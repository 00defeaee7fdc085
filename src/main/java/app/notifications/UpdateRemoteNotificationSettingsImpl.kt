/*
 * Sends one notification setting option to the remote gateway and returns whether the save
 * response was successful.
 */
package app.notifications

import app.notifications.settings.NotificationSettingOption
import usecases.SuspendPredicate
import notifications.gateway.NotificationGateway

class UpdateRemoteNotificationSettingsImpl(
    private val remoteSettings: NotificationGateway,
) : SuspendPredicate {

    override suspend fun test(settingOption: NotificationSettingOption): Boolean =
        remoteSettings.saveSetting(settingOption).isSuccessful
}
