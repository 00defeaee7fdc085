/*
 * A contract for asking whether one permission, named by a string, is granted.
 */
package app.permission.state

interface PermissionReader {
    fun isGranted(permission: String): Boolean
}
