/*
 * Decides whether purchase events should be dropped. It answers true only when no early check
 * exits and the cached referrer lookup found a result. Every early exit and caught failure yields
 * false, and each failure is reported to CrashGuard under the class whose step threw.
 */
package purchase.events

import android.content.Context
import app.core.AppContext
import app.crash.CrashGuard
import app.util.UiHelper

object PurchaseEventGuard {

    val PURCHASE_EVENT_NAMES = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    )

    @JvmStatic
    fun shouldDropPurchaseEvents(): Boolean {
        if (CrashGuard.isDisabled(PurchaseEventGuard::class.java)) return false
        return try {
            if (AppContext.isLimited(AppContext.get())) return false
            if (UiHelper.isRestricted()) return false
            if (CrashGuard.isDisabled(ReferrerCache::class.java)) return false
            try {
                // The lookup result is cached after the first call
                if (ReferrerCache.frontInstall == null) {
                    val context: Context = AppContext.get()
                    // Stores whether resolve returned non-null, so the context fetch and resolve
                    // run only while frontInstall is null.
                    ReferrerCache.frontInstall = ReferrerCache.resolve(context) != null
                }
                ReferrerCache.frontInstall ?: false
            } catch (t: Throwable) {
                CrashGuard.report(ReferrerCache::class.java, t)
                false
            }
        } catch (t: Throwable) {
            CrashGuard.report(PurchaseEventGuard::class.java, t)
            false
        }
    }
}
