/*
 * Logs connection errors under the CHAT tag, where a null message appears as the text null.
 */
package com.caltetix.android.chat

import android.util.Log

internal object ConnectErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("CHAT", "Error received ${e.message}")
    }
}
