/*
 * Marks objects whose failures were reported in a weak-keyed set, so the set does not keep them
 * alive, and, if SDK reporting is enabled, passes the exception to Support and stores a
 * CrashReport.
 */
package app.crash

import app.core.CrashReport
import app.sdk.SdkSettings
import app.support.Support
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    var enabled: Boolean = false
    val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun report(o: Any, e: Throwable) {
        // While disabled, the object is not marked.
        if (!enabled) return
        reportedObjects.add(o)
        if (SdkSettings.isReportingEnabled()) {
            Support.analyzeException(e)
            CrashReport(e, CrashReport.Kind.CrashShield).store()
        }
    }

    fun isReported(o: Any): Boolean = reportedObjects.contains(o)
}
