package com.caltetix.android.chat

/**
 * The chat socket service. Only what sign-out calls is written so far: the connection's token is
 * forgotten, so the next connect has to be given a fresh one.
 */
object ChatService {

    /** The access token the chat connection was opened with; null while signed out. */
    @Volatile
    var token: String? = null

    fun removeToken() {
        token = null
    }
}
