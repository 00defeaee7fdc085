/*
 * A contract for a suspending refresh with no arguments and no result.
 */
package app.permission.state

interface PermissionSyncer {
    suspend fun refresh()
}
