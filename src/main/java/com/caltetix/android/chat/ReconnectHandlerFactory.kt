/*
 * Creates a new Handler, bound to the calling thread's Looper, on each invocation.
 */
package com.caltetix.android.chat

import android.os.Handler

internal object ReconnectHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler()
}
