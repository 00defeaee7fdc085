/*
 * Sends one toggled option to the remote use case and publishes the outcome through the view
 * model's state and flows.
 */
package app.notification.settings2

import app.util.result.ErrorResultMapper
import app.notifications.settings.NotificationSettingOption

class SendUpdateRequestCoroutine(
    private val viewModel: NotificationSettingOptionsViewModel,
    private val option: NotificationSettingOption,
    private val options: List<NotificationSettingOption>
) {

    suspend operator fun invoke() {
        with(viewModel) {
            try {
                // Only a true result commits the new list. With false, state keeps the old list
                // and that list is what gets emitted below, so the switch goes back to its
                // previous value.
                if (updateNotificationSettingUseCase.test(option)) {
                    state?.settingOptions = options
                    if (option.isAppMetricaOption) {
                        notificationSettingsStorage.write(option.type, option.isEnabled)
                    }
                }
                stateFlow.emit(
                    state?.settingOptions
                        ?: throw Exception(
                            "Failed to get List<NotificationSettingOption> " +
                                    "parameters of chosen NotificationSetting"
                        )
                )
            } catch (e: Exception) {
                eventChannel.send(
                    ErrorResultMapper.toResult(
                        e,
                        "NOTIFICATION_SWITCH_VM",
                        "fail to update notification settings: $option"
                    )
                )
            }
        }
    }
}
