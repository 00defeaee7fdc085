/*
 * A check that returns true only when the store reports the Geo permission group as granted.
 */
package app.permission.state

import permission.PermissionChecker
import permission.PermissionGroup

class GeoPermissionCheck(private val store: PermissionChecker) : PermissionCheck {
    override fun invoke(): Boolean {
        return store.isGroupGranted(PermissionGroup.Geo)
    }

}
