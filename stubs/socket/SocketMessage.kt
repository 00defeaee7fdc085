/* Stand-in for the STOMP client library's message (not served): one STOMP frame, its headers and its body. */
package socket

class SocketMessage(val command: String, val headers: Map<String, String>, val payload: String)
