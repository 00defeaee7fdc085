/*
 * Starts the billing client and then either opens a connection or queries purchases; it can also
 * clear cached entries from a shared map. initialize returns early when the Purchase class cannot
 * be loaded. Otherwise it creates or reuses the BillingClientHolder under the holder's lock,
 * setting the shared initialized flag only after Initializer.start has run. It acts on the client
 * only if the Initializer reports ready. Each step runs behind CrashGuard: a type already marked
 * as crashing is skipped, and any throwable goes to CrashGuard.handle instead of escaping.
 */
package app.reflect

import android.content.Context
import app.billing.callback.BillingCallback
import app.billing.callback.LogCallback
import app.billing.listener.PurchaseListener
import app.crash.CrashGuard
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object BillingManager {
    @JvmStatic
    fun initialize(context: Context) {
        if (CrashGuard.isCrashing(BillingManager::class.java)) {
            return
        }
        try {
            // Whether the billing library is present is checked by loading its Purchase class; a
            // null result ends the call before the holder is touched.
            val purchaseClass: Class<*>? =
                ReflectionHelper.forName("com.android.billingclient.api.Purchase")
            if (purchaseClass == null) {
                return
            }
            val client: BillingClientHolder?
            synchronized(BillingClientHolder.getLock()) {
                var initialized: AtomicBoolean? = null
                if (!CrashGuard.isCrashing(BillingClientHolder::class.java)) {
                    try {
                        initialized = BillingClientHolder.getInitialized()
                    } catch (e: Throwable) {
                        CrashGuard.handle(BillingClientHolder::class.java, e)
                    }
                }
                client =
                    if (initialized!!.get()) BillingClientHolder.get()
                    else {
                        BillingClientHolder.Initializer.start(context)
                        var flag: AtomicBoolean? = null
                        if (!CrashGuard.isCrashing(BillingClientHolder::class.java)) {
                            try {
                                flag = BillingClientHolder.getInitialized()
                            } catch (e: Throwable) {
                                CrashGuard.handle(BillingClientHolder::class.java, e)
                            }
                        }
                        flag!!.set(true)
                        BillingClientHolder.get()
                    }

            }
            if (client == null) return
            // On the main thread the client connects through a PurchaseListener; on any other
            // thread it queries purchases directly with a LogCallback.
            if (BillingClientHolder.Initializer.isReady().get()) {
                if (BillingUtils.isMainThread()) {
                    val callback = BillingCallback(1)
                    if (!CrashGuard.isCrashing(client)) {
                        try {
                            client.startConnection(
                                PurchaseListener(client, 11, callback)
                            )
                        } catch (e: Throwable) {
                            CrashGuard.handle(client, e)
                        }
                    }
                } else {
                    client.queryPurchases(LogCallback(1))
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(BillingManager::class.java, e)
        }
    }

    fun clearCache() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            val sharedMap = BillingClientHolder.Initializer.sharedMap()
            var cache: ConcurrentHashMap<*, *>? = null
            if (!CrashGuard.isCrashing(BillingClientHolder::class.java)) {
                try {
                    cache = BillingClientHolder.getCache()
                } catch (e: Throwable) {
                    CrashGuard.handle(BillingClientHolder::class.java, e)
                }
            }
            // Passes the shared map and the holder cache (null if the guard blocked the read) to
            // BillingUtils.removeEntries, then clears the shared map whatever that call removed.
            BillingUtils.removeEntries(sharedMap, cache)
            BillingClientHolder.Initializer.sharedMap().clear()
        } catch (e: Throwable) {
            CrashGuard.handle(this, e)
        }
    }
}
