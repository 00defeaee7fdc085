package com.caltetix.android.chat

import com.caltetix.android.chat.model.Message

/**
 * The chat socket service. Only what sign-out and the chat list call is written so far: the
 * connection's token is forgotten, so the next connect has to be given a fresh one.
 */
object ChatService {

    /** The access token the chat connection was opened with; null while signed out. */
    @Volatile
    var token: String? = null

    /**
     * The last message that came in while the chat list was away; the list applies it to the chat
     * opened last when it starts again, then clears it.
     */
    @Volatile
    var lastMessage: Message? = null

    fun removeToken() {
        token = null
    }
}
