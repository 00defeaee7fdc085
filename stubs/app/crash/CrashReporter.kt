// The used name of the crash reporter (Firebase Crashlytics): hands on to the Crashlytics stand-in.
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporter private constructor(private val crashlytics: FirebaseCrashlytics) {
    /** Crashlytics' recordException. */
    fun report(throwable: Throwable) = crashlytics.recordException(throwable)

    companion object {
        @JvmStatic fun getInstance() = CrashReporter(FirebaseCrashlytics.getInstance())
    }
}
