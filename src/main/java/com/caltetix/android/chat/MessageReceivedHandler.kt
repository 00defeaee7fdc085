/*
 * Handles each incoming socket frame. A subscription confirmation always signals updateTriggerer
 * and may first force a disconnect, then any payload that deserializes to a Chat is pushed to
 * outputMessages.
 */
package com.caltetix.android.chat

import android.util.Log
import socket.SocketMessage
import ru.mivevik.feature.chat.domain.model.Chat

internal object MessageReceivedHandler : (SocketMessage) -> Unit {
    override fun invoke(message: SocketMessage) {
        Log.e("CHAT", "Message received ${message.payload}")
        // This is a plain substring match on the raw JSON text, so the payload must contain
        // exactly this character sequence.
        if (message.payload.contains("\"onCommand\":\"SUBSCRIBE\"")){
            if (ChatService.shouldDisconnect.get()){
                Log.e("REFACTOR", "topic subscribed but should disconnect")
                ChatService.disconnect()
            }
            ChatService.updateTriggerer.onNext(true)
        }
        ChatService.deserializeMessage(message.payload)?.let { chat: Chat ->
            ChatService.outputMessages.onNext(chat)
        }
    }
}
