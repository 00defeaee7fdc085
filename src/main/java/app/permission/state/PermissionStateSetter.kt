/*
 * A contract for recording, in a suspending call, whether one permission group is granted.
 */
package app.permission.state

import permission.PermissionGroup

interface PermissionStateSetter {
    suspend fun setState(permission: PermissionGroup, granted: Boolean)
}
