/*
 * Finds permission groups whose current grant differs from the value saved in the store's
 * preferences, and passes each one to the setter. It returns true when at least one group was
 * passed on, and false when none were.
 */
package app.permission.state

import permission.PermissionChecker
import permission.PermissionGroup

class PermissionStateChecker(
    private val store: PermissionChecker,
    private val permissionSetter: PermissionStateSetter
) : PermissionStateQuery {
    override suspend fun checkAllStates(): Boolean {
        // Each group maps to a pair of its current grant and its saved value, or null when no key
        // exists. For example, a granted Geo with no saved key gives (true, null) and is kept,
        // while (false, null) is dropped.
        val permissionStatesMap = PermissionGroup.values().associateWithTo(mutableMapOf()) {
            store.isGroupGranted(it) to store.preferences
                .takeIf { store -> store.contains(it.key) }
                ?.getBoolean(it.key, false)
        }
            // Keep groups that are granted but never saved, or whose saved state differs
            .filter { (_, pair) ->
                (pair.second == null && pair.first) || (pair.second != null && pair.second != pair.first)
            }
            .mapValues { (_, pair) -> pair.first }
            .toList()
            .reversed()

        // forEach yields Unit, so return false is reached only for an empty list. The setState
        // calls run one after another, in reversed enum order.
        permissionStatesMap
            .takeIf { it.isNotEmpty() }
            ?.forEach { (permission, isGranted) ->
                permissionSetter.setState(permission, isGranted)
            } ?: return false

        return true
    }
}
