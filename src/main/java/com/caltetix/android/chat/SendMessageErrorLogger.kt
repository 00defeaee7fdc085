/*
 * Logs message-send failures under the SendMessageError tag, with empty text for null messages.
 */
package com.caltetix.android.chat

import android.util.Log

internal object SendMessageErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("SendMessageError", e.message ?: "")
    }
}
