/*
 * Detects when this app's own process is reported as not responding, and reports the main thread's
 * stack trace at that moment. checkForAnr reads the system's list of processes in an error state
 * and keeps only NOT_RESPONDING entries whose uid matches myUid. It turns the main looper thread's
 * frames into a JSON string and compares it with lastStackTrace, which is shared across calls. A
 * trace is recorded and passed to cc.a_2 only when it differs from the last one and cc.d_2.w
 * accepts the thread.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    val myUid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace = ""
    val sampler = ub.c_2(1)

    @JvmStatic
    fun checkForAnr(manager: ActivityManager) {
        if (fc.a_2.b(AnrDetector::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, so the
            // method ends without reporting anything.
            val processes = manager.processesInErrorState ?: return
            for (proc in processes) {
                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    && proc.uid == myUid
                ) {
                    val t = Looper.getMainLooper().thread
                    val stackTrace = t.stackTrace
                    // Each frame becomes one string entry, so two traces compare equal only when
                    // every frame matches in order.
                    val stackTraceString = JSONArray().apply {
                        stackTrace.forEach { put(it.toString()) }
                    }
                    val stackTraceJson = stackTraceString.toString()
                    // The same stack trace is reported only once
                    if (stackTraceJson != lastStackTrace && cc.d_2.w(t)) {
                        lastStackTrace = stackTraceJson
                        cc.a_2(proc.shortMsg, stackTraceJson).c()
                    }
                }
            }
        } catch (e: Throwable) {
            fc.a_2.a(AnrDetector::class.java, e)
        }
    }
}
