package logging

import android.util.Log
import org.koin.core.logger.Level
import app.logging.c_2

class AndroidLogger protected constructor() : c_2(null) {

    override fun a(level: Level, msg: String) {
        when(level) {
            // Every level is logged under the same "[Koin]" tag; levels not matched below fall
            // back to error priority.
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            Level.WARNING -> Log.w("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
