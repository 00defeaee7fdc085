/*
 * Turns the binder received on connection into the billing service interface. It calls the Stub's
 * asInterface reflectively with the application context and publishes the result in
 * BillingServiceHolder.serviceInterface.
 */
package app.reflect

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.context.AppContext
import app.crash.CrashGuard

internal class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val billingReflector: BillingReflector = BillingReflector.instance
        val context: Context = AppContext.getApplicationContext()
        var stub: Any? = null
        if (!CrashGuard.isCrashing(BillingReflector::class.java)) {
            try {
                stub = billingReflector.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.handle(BillingReflector::class.java, e)
            }
        }
        // Assigned even when the reflective call was skipped or threw; in that case null replaces
        // any earlier interface.
        BillingServiceHolder.serviceInterface = stub
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
