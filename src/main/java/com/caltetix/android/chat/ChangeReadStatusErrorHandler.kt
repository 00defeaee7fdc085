/*
 * Logs read-status change failures, substituting an empty string when the throwable has no
 * message.
 */
package com.caltetix.android.chat

import android.util.Log

internal object ChangeReadStatusErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("ChangeReadStatusError", e.message ?: "")
    }
}
