/*
 * Supplies the given package's version name, wrapped in ClientInfo.Application2, through
 * TypedProvider; PackageManager is queried once, on the first get() call.
 */
package app.device

import android.content.pm.PackageManager
import android.os.Build
import app.providers.TypedProvider
import auth.model.ClientInfo

class PackageVersionProvider(
    private val packageManager: PackageManager,
    private val packageName: String
) : TypedProvider {

    private val versionInfo by lazy {
        // API 33 and newer need the PackageInfoFlags overload, while older releases only offer the
        // deprecated int-flags form.
        val versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0).versionName
        }
        ClientInfo.Application2(version = versionName!!)
    }

    override fun get(): ClientInfo.Application2 = versionInfo
}
