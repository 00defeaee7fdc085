/*
 * Holds a nullable event target, plus keys whose strings name analytics events.
 */
package notifications

import events.EventTarget

class SettingsConfig(
    val client: EventTarget?,
) {
    enum class SettingKey(val value: String) {
        SystemPushesStatus("SYSTEM_PUSHES_STATUS"),
    }
}
