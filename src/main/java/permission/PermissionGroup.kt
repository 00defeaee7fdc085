package permission

import android.Manifest

/**
 * A group of platform permissions asked for together. key names the group's saved state (and its
 * name in the request-permissions link); fromKey finds the group of one platform permission.
 */
enum class PermissionGroup(
    val key: String,
    val permissions: List<String>,
    val analyticsGrantEventName: String,
) {
    Geo(
        "geo",
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        "SYSTEM_GEO_STATUS",
    ),
    Notification("notification", listOf(Manifest.permission.POST_NOTIFICATIONS), "SYSTEM_PUSHES_STATUS");

    companion object {
        fun fromKey(key: String): PermissionGroup? = entries.firstOrNull { key in it.permissions }
    }
}
