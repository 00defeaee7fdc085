/*
 * Logs any chat error under the onError tag, with empty text when the message is null.
 */
package com.caltetix.android.chat

import android.util.Log

internal object ChatErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("onError", error.message ?:"")
    }
}
