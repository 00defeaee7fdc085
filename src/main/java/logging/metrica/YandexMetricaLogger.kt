/*
 * A Timber tree that copies every log line, prefixed with a level label, into Firebase
 * Crashlytics. When a throwable is attached, it also records the throwable there and reports it to
 * YandexMetrica. Crashlytics is fetched from Koin lazily, on the first log call.
 */
package logging.metrica

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode

class YandexMetricaLogger : Timber.Tree(), KoinComponent {

    private val loggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FirebaseCrashlytics>()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Cancellations, either the throwable itself or its immediate cause, are dropped before
        // anything is logged.
        if (t is CancellationException) return
        if (t?.cause is CancellationException) return

        // Priority Log.DEBUG gives "D: msg", and an unlisted priority such as 10 gives "10: msg".
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "WTF"
            else -> "$priority"
        }

        val fullMessage = "$level: $message"

        loggerLazy.value.log(fullMessage)

        if (t == null) return

        loggerLazy.value.recordException(t)

        try {
            YandexMetrica.reportError(fullMessage, t)
        } catch (e: Exception) {
            // A failed report is itself recorded in Crashlytics instead of escaping from log.
            loggerLazy.value.recordException(e)
        }
    }
}
