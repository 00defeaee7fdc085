// Stand-in for the Yandex AppMetrica SDK, which no registry here serves: errors are kept in memory and
// written to the log; nothing is sent.
package com.yandex.metrica

import android.util.Log

object YandexMetrica {
    val reportedErrors = mutableListOf<Pair<String, Throwable?>>()

    @JvmStatic fun reportError(message: String, error: Throwable?) {
        reportedErrors += message to error
        Log.e("AppMetrica", message, error)
    }
}
