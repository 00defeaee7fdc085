package logging

import android.util.Log
import app.logging.b_2
import app.logging.c_2

class AndroidLogger protected constructor() : c_2(null) {

    override fun a(level: b_2, msg: String) {
        when(level) {
            // Every level is logged under the same "[Koin]" tag; levels not matched below fall
            // back to error priority.
            b_2.DEBUG -> Log.d("[Koin]", msg)
            b_2.INFO -> Log.i("[Koin]", msg)
            b_2.ERROR -> Log.e("[Koin]", msg)
            b_2.WARNING -> Log.w("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
