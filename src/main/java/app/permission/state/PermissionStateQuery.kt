/*
 * A contract for a suspending check over all permission states that returns a Boolean.
 */
package app.permission.state

interface PermissionStateQuery {
    suspend fun checkAllStates(): Boolean
}
