/*
 * Checks permission groups and opens a private preferences file when constructed.
 */
package permission

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.fragment.callbacks.DrawableHelper

class PermissionChecker(val context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("permission_status", Context.MODE_PRIVATE)

    fun isGroupGranted(permissionGroup: PermissionGroup): Boolean {
        val permissions = permissionGroup.permissions
        // True as soon as any one permission in the group is granted, not all of them; an empty
        // group gives false.
        return permissions.any {
            DrawableHelper.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
