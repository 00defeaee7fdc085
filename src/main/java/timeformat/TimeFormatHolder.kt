package timeformat

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatHolder {
    @JvmField
    val defaultValue = 0

    init {
        // The lazy holder is created here but never kept or read.
        lazy {
            SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
        }
    }
}
