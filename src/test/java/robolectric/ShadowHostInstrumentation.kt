// Robolectric is this app's host. A device's system creates a service that the app declares when the app binds
// it and hands the connection that service's binder; Robolectric hands a bound connection no service (null) unless
// a test names one. This shadow names it: a service that the manifest declares is bound to its own binder, as the
// system would (Room's invalidation service, which the analytics database binds, is the one the app binds).
package robolectric

import android.app.Instrumentation
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

@Implements(Instrumentation::class)
class ShadowHostInstrumentation : ShadowInstrumentation() {

    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, flags: Int): Boolean {
        bindDeclaredService(intent)
        return super.bindService(intent, serviceConnection, flags)
    }

    override fun bindService(intent: Intent, flags: Int, executor: Executor, serviceConnection: ServiceConnection): Boolean {
        bindDeclaredService(intent)
        return super.bindService(intent, flags, executor, serviceConnection)
    }

    private fun bindDeclaredService(intent: Intent) {
        val component = intent.component ?: return
        val application = RuntimeEnvironment.getApplication()
        if (component.packageName != application.packageName) return
        runCatching { application.packageManager.getServiceInfo(component, 0) }.getOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Service>
        val binder = Robolectric.buildService(type, intent).get().onBind(intent)
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
    }
}
