/*
 * Logs a send failure and forwards the throwable's raw message, which may be null, to the supplied
 * callback.
 */
package com.caltetix.android.chat

import android.util.Log

internal class SendImageErrorHandler(
    private val onFailure: (errorMessage: String?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("SendMessageError", e.message ?: "")
        onFailure(e.message)
    }
}
