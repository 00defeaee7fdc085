/*
 * Sends one analytics event per permission change, made of the group's grant event name and the
 * area string plus a state field shaped by the group.
 */
package permission.analytics

import android.os.Build
import events.EventTarget
import events.sendWithSetup
import permission.PermissionGroup
import permission.analytics.PermissionEventTracker.WidgetSpace

class PermissionEventTrackerImpl(
    private val analytics: EventTarget
) : PermissionEventTracker {

    override fun trackPermissionEvent(
        space: WidgetSpace,
        permissionGroup: PermissionGroup,
        enabled: Boolean
    ) {
        analytics.sendWithSetup {
            setName(permissionGroup.analyticsGrantEventName)

            putString(
                "widget_space_name",
                space.analyticsValue
            )

            // Geo reports the state as a string, enable or disable.
            if (permissionGroup == PermissionGroup.Geo) {
                putString("selection", if (enabled) "enable" else "disable")
            } else if (permissionGroup == PermissionGroup.Notification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                putBoolean("enabled", enabled)
            }
        }
    }
}
