/*
 * Stand-in for the STOMP client library (not served): STOMP 1.2 over OkHttp's WebSocket. connect() opens the socket
 * and sends CONNECT with the given headers; lifecycle() reports OPENED once the server's CONNECTED arrives, CLOSED and
 * ERROR; topic() subscribes to a destination and gives its MESSAGE frames; send() sends a SEND frame. Heart-beats
 * are not asked for.
 */
package socket

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs STOMP over one OkHttp WebSocket. Outgoing frames go through transmit, which holds them in
 * pending until CONNECTED arrives. Incoming text is split on NUL, parsed and routed to events or
 * messages. Nothing here ever reports FAILED_SERVER_HEARTBEAT.
 */
class StompClient(private val url: String, private val client: OkHttpClient) {

    private val events = PublishSubject.create<ConnectionEvent>()
    private val messages = PublishSubject.create<SocketMessage>()
    private val ids = AtomicInteger()
    private var webSocket: WebSocket? = null
    /** Frames given before the server accepted the connection, sent once it has. */
    private val pending = ArrayList<String>()

    @Volatile
    var isConnected: Boolean = false
        private set

    fun lifecycle(): Observable<ConnectionEvent> = events

    fun connect(headers: Map<String, String>) {
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(frame("CONNECT", mapOf("accept-version" to "1.2", "heart-beat" to "0,0") + headers, ""))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                text.split('\u0000').filter { it.isNotBlank() }.forEach { received(parse(it.trimStart('\r', '\n'))) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isConnected = false
                events.onNext(ConnectionEvent(ConnectionEvent.Type.CLOSED))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                isConnected = false
                events.onNext(ConnectionEvent(ConnectionEvent.Type.ERROR, t.message))
            }
        })
    }

    private fun received(frame: SocketMessage) {
        when (frame.command) {
            "CONNECTED" -> {
                synchronized(pending) {
                    isConnected = true
                    pending.forEach { webSocket?.send(it) }
                    pending.clear()
                }
                events.onNext(ConnectionEvent(ConnectionEvent.Type.OPENED))
            }
            "MESSAGE" -> messages.onNext(frame)
            "ERROR" -> events.onNext(ConnectionEvent(ConnectionEvent.Type.ERROR, frame.headers["message"]))
        }
    }

    /** The destination's messages; subscribing sends SUBSCRIBE, disposing sends UNSUBSCRIBE. */
    fun topic(destination: String): Observable<SocketMessage> = Observable.defer {
        val id = ids.incrementAndGet().toString()
        transmit(frame("SUBSCRIBE", mapOf("id" to id, "destination" to destination), ""))
        messages.filter { it.headers["subscription"] == id }
            .doOnDispose { transmit(frame("UNSUBSCRIBE", mapOf("id" to id), "")) }
    }

    fun send(destination: String, payload: String): Completable = Completable.fromAction {
        // Throws only when there is no socket, before connect or after disconnect. Before
        // CONNECTED arrives, the frame is queued and the Completable still completes.
        if (!transmit(frame("SEND", mapOf("destination" to destination, "content-type" to "application/json"), payload))) throw IllegalStateException("not connected")
    }

    private fun transmit(frame: String): Boolean = synchronized(pending) {
        val socket = webSocket ?: return false
        if (isConnected) socket.send(frame) else pending.add(frame)
    }

    fun disconnect() {
        if (isConnected) webSocket?.send(frame("DISCONNECT", emptyMap(), ""))
        webSocket?.close(1000, null)
        webSocket = null
        isConnected = false
    }

    private fun frame(command: String, headers: Map<String, String>, body: String): String =
        buildString {
            append(command).append('\n')
            headers.forEach { (k, v) -> append(k).append(':').append(v).append('\n') }
            append('\n').append(body).append('\u0000')
        }

    private fun parse(text: String): SocketMessage {
        val head = text.substringBefore("\n\n")
        val body = text.substringAfter("\n\n", "")
        val lines = head.split('\n')
        val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
        return SocketMessage(lines.first().trim(), headers, body)
    }
}
