/*
 * Routes Koin log messages to the Android log under the tag [Koin], mapping each Koin level to the
 * matching log priority.
 */
package logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidLogger protected constructor() : Logger() {

    override fun display(level: Level, msg: String) {
        // Levels not listed here are logged as errors.
        when(level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            Level.WARNING -> Log.w("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
