package errors

import timber.log.Timber

/** Logs an error that has no screen to be shown on. */
fun handleException(e: Throwable) {
    Timber.e(e)
}
