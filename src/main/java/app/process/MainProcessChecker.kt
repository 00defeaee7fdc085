/*
 * Decides whether the calling process is the app's main process by comparing its process name with
 * the package name. It first looks up its own pid in ActivityManager's running processes and falls
 * back to reading /proc/<pid>/cmdline. Any Exception thrown during the check gives false.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import performance.PerformanceTracer

/**
 * Returns `true` if the current process is the application's main process.
 */
fun isMainProcess(context: Context): Boolean {
    val trace = PerformanceTracer.startTrace(
        "time_to_check_for_main_process",
    )
    return try {
        val packageName = context.packageName
        val activityManager = context.getSystemService(
            Context.ACTIVITY_SERVICE,
        ) as ActivityManager
        // Falls back to /proc when the current pid is not among the running processes.
        activityManager.isMainProcess(packageName)
            ?: context.isMainProcessLegacy(packageName)
    } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
        false
    } finally {
        // The timing trace is stopped in finally, so it also ends when the check fails.
        trace.stop()
    }
}

/**
 * A null result means the current pid is not in the list, and the caller then uses the /proc
 * fallback.
 */
private fun ActivityManager.isMainProcess(processName: String): Boolean? {
    for (appProcess in runningAppProcesses) {
        if (Process.myPid() == appProcess.pid) {
            return processName == appProcess.processName
        }
    }
    return null
}

private fun Context.isMainProcessLegacy(processName: String): Boolean {
    var reader: BufferedReader? = null
    return try {
        reader = BufferedReader(
            InputStreamReader(
                FileInputStream(
                    "/proc/${Process.myPid()}/cmdline",
                ),
                "iso-8859-1",
            ),
        )
        val builder = StringBuilder()
        // cmdline separates its parts with NUL bytes, so reading stops at the first NUL or at end
        // of stream (-1). For example, "com.app:remote\0" yields "com.app:remote", which does not
        // equal the package name.
        while (true) {
            val value = reader.read()
            if (value <= 0) break
            builder.append(value.toChar())
        }
        processName == builder.toString()
    } catch (e: IOException) {
        false
    } finally {
        reader?.close()
    }
}
