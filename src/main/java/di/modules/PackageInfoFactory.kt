/*
 * Resolves the Application from the scope and builds a PackageVersionProvider from its package
 * manager and package name. DataModule registers it as the TypedProvider singleton.
 */
package di.modules

import android.app.Application
import android.content.Context
import app.device.PackageVersionProvider
import app.events2.SingleResolver

object PackageInfoFactory : (jv.d_2, gv.DefinitionParameters) -> Any {
    override fun invoke(p1: jv.d_2, p2: gv.DefinitionParameters): Any {
        val context: Context = SingleResolver.resolve(
            p1,
            "\$this\$single",
            p2,
            "it",
            Application::class.java,
            null,
            null,
        ) as Application
        // Both values come from applicationContext, not from the resolved object itself.
        val packageManager = context.applicationContext.packageManager
        val packageName = context.applicationContext.packageName
        return PackageVersionProvider(packageManager, packageName)
    }
}
