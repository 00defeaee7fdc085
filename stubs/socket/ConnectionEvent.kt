/*
 * Stand-in for the STOMP client library's connection event (not served): what happened to the chat socket's
 * connection, as socket.StompClient reports it.
 */
package socket

class ConnectionEvent(val type: Type?, val message: String? = null) {
    enum class Type { OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT }
}
