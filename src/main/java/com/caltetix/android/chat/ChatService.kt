package com.caltetix.android.chat

import com.caltetix.android.chat.dto.OnlineChangeNotification
import com.caltetix.android.chat.dto.SocketMessage
import com.caltetix.android.chat.dto.StatusChangedMessage
import com.caltetix.android.chat.dto.TypingNotification
import com.caltetix.android.chat.dto.out.ChangeReadStatusBody
import com.caltetix.android.chat.dto.out.ChangeReadStatusMessage
import com.caltetix.android.chat.model.Message
import android.os.Handler
import com.squareup.moshi.Moshi
import feature.chat.api.ChatApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.OkHttpClient
import org.koin.mp.KoinPlatform
import ru.mivevik.feature.chat.data.model.request.OutSendMessage
import socket.ConnectionEvent
import socket.StompClient
import splash.ServicesResolver
import ru.mivevik.feature.chat.domain.model.Chat
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat socket service: the streams the chat screens subscribe to and what they send. connect
 * opens the STOMP connection to the config's chat socket (socket.StompClient), subscribes to the
 * account's queue once the server has accepted the token (its frames go to MessageReceivedHandler,
 * the connection's events to ConnectionEventHandler) and sends what waits in [outgoing].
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

    /**
     * How many chat screens are shown: each one's onResume adds one, its onPause takes it back
     * and then asks to disconnect.
     */
    @Volatile
    var shouldReconnect: Int = 0

    /** Set while a disconnect is asked for; cleared when a screen connects again. */
    val shouldDisconnect = AtomicBoolean(false)

    /** Chats the socket delivers (a new message in one of them). */
    val outputMessages: PublishSubject<Chat> = PublishSubject.create()

    /** Status changes of sent messages (sent, read, failed). */
    val statusMessages: PublishSubject<StatusChangedMessage> = PublishSubject.create()

    /** Members going online or offline. */
    val onlineMessages: PublishSubject<OnlineChangeNotification> = PublishSubject.create()

    /** A member typing in a chat. */
    val typingMessages: PublishSubject<TypingNotification> = PublishSubject.create()

    /** true when the shown chat should load again (its topic was subscribed). */
    val updateTriggerer: PublishSubject<Boolean> = PublishSubject.create()

    /** Messages for the socket to send, in order. */
    val outgoing: PublishSubject<Any> = PublishSubject.create()

    /** Reconnects since the connection last opened. */
    @Volatile
    var mRetries: Int = 0

    /** Messages sent but not yet acknowledged, by their identifier (a resend reads them). */
    val unsentMessages: MutableMap<String, OutSendMessage> = ConcurrentHashMap()

    /** The chat's REST service. */
    val chatGateway: ChatApi by lazy { KoinPlatform.getKoin().get<ChatApi>() }

    private val moshi: Moshi by lazy { KoinPlatform.getKoin().get<Moshi>() }
    private val messageHandler: Handler by lazy(MessageHandlerFactory)
    private val reconnectHandler: Handler by lazy(ReconnectHandlerFactory)
    @Volatile
    private var client: StompClient? = null
    private var subscriptions = CompositeDisposable()

    fun removeToken() {
        token = null
    }

    /** Opens the connection for the signed-in user; the returned stream gives the chats that change. */
    fun connect(token: String): Observable<Chat> {
        this.token = token
        shouldDisconnect.set(false)
        // the handlers are made here, on the main thread, so socket frames are handled there
        messageHandler
        reconnectHandler
        if (client == null) open(token)
        return outputMessages
    }

    private fun open(token: String) {
        val url = KoinPlatform.getKoin().get<ServicesResolver>().getServices().chatWebSocket.toString()
        val stomp = StompClient(url, OkHttpClient())
        subscriptions = CompositeDisposable(
            stomp.lifecycle().subscribe({ event -> messageHandler.post { ConnectionEventHandler(event) } }, ConnectErrorHandler),
            stomp.lifecycle().filter { it.type == ConnectionEvent.Type.OPENED }.subscribe {
                subscriptions.add(stomp.topic(QUEUE).subscribe({ message -> messageHandler.post { MessageReceivedHandler(message) } }, ChatErrorLogger))
            },
            outgoing.subscribe { message ->
                val json = moshi.adapter(message.javaClass).toJson(message)
                subscriptions.add(stomp.send(DESTINATION, json).subscribe({}, SendMessageErrorLogger))
            },
        )
        stomp.connect(mapOf("Authorization" to "Bearer $token"))
        synchronized(unsentReadMarks) {
            client = stomp
            unsentReadMarks.forEach(outgoing::onNext)
            unsentReadMarks.clear()
        }
    }

    /** Asks to close the connection; a chat screen still shown keeps it open. */
    fun disconnect() {
        if (shouldReconnect > 0) return
        shouldDisconnect.set(true)
        close()
    }

    private fun close() {
        subscriptions.dispose()
        client?.disconnect()
        client = null
    }

    /** Opens the connection again after it failed, a second later for each retry, while it is wanted. */
    fun reconnect() {
        val token = token ?: return
        close()
        if (shouldDisconnect.get() || mRetries >= MAX_RETRIES) return
        mRetries += 1
        reconnectHandler.postDelayed({ if (client == null && !shouldDisconnect.get()) open(token) }, 1000L * mRetries)
    }

    /** The chat a socket message carries (a new message in it); null for the socket's other messages. */
    fun deserializeMessage(payload: String): Chat? =
        runCatching { moshi.adapter(SocketMessage::class.java).fromJson(payload)?.chat }.getOrNull()

    private const val QUEUE = "/user/queue/chat"
    private const val DESTINATION = "/app/chat"
    private const val MAX_RETRIES = 5

    /** Read marks given while no connection is open (a chat's messages can load before it opens), sent once one opens. */
    private val unsentReadMarks = ArrayList<ChangeReadStatusMessage>()

    /** Marks a message of a chat as read. */
    fun changeReadStatus(messageId: String, chatId: String) {
        val mark = ChangeReadStatusMessage(UUID.randomUUID().toString(), ChangeReadStatusBody(messageId, chatId))
        synchronized(unsentReadMarks) {
            if (client == null) {
                unsentReadMarks += mark
                return
            }
        }
        outgoing.onNext(mark)
    }
}
