/*
 * Fills an analytics builder with the system pushes status event name and its enabled flag.
 */
package notifications

import analytics5.AnalyticsEvent

class PushStatusEvent(
    private val enabled: Boolean,
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(SettingsConfig.SettingKey.SystemPushesStatus.value)
        builder.putBoolean("enabled", enabled)
    }
}
