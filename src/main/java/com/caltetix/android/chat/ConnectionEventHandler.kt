/*
 * Maps socket connection events onto the shared ChatService state: an open resets the retry
 * counter, errors and missed server heartbeats trigger a reconnect, and a close is only logged.
 */
package com.caltetix.android.chat

import android.util.Log
import socket.ConnectionEvent

internal object ConnectionEventHandler : (ConnectionEvent) -> Unit {
    override fun invoke(it: ConnectionEvent) {
        when(it.type){
            ConnectionEvent.Type.OPENED -> {
                ChatService.mRetries = 0
            }
            ConnectionEvent.Type.CLOSED -> {
                Log.e("CHAT", "Connection closed")
            }
            ConnectionEvent.Type.ERROR -> {
                Log.e("CHAT", "Error ${it.message} null")
                ChatService.reconnect()
            }
            ConnectionEvent.Type.FAILED_SERVER_HEARTBEAT -> {
                Log.e("CHAT", "Failed heartbeat")
                ChatService.reconnect()
            }
            // The event type can be null, and in that case the service disconnects instead of
            // retrying.
            null -> {
                Log.e("CHAT", "Null")
                ChatService.disconnect()
            }
        }
    }
}
