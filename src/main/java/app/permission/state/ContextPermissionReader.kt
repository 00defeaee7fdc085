/*
 * Answers whether one permission is granted by comparing the value j3.a_2.a returns for the
 * context with PackageManager.PERMISSION_GRANTED.
 */
package app.permission.state

import android.content.Context
import android.content.pm.PackageManager

class ContextPermissionReader(private val context: Context) : PermissionReader {
    override fun isGranted(permission: String): Boolean {
        return PackageManager.PERMISSION_GRANTED == j3.a_2.a(
            context,
            permission
        )
    }
}
