package com.caltetix.android.chat

/**
 * Accepts any throwable and does nothing with it, so these errors are silently dropped.
 */
internal object TypingErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
