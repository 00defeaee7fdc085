package com.caltetix.android.chat

import com.caltetix.android.chat.dto.OnlineChangeNotification
import com.caltetix.android.chat.dto.StatusChangedMessage
import com.caltetix.android.chat.dto.TypingNotification
import com.caltetix.android.chat.dto.out.ChangeReadStatusBody
import com.caltetix.android.chat.dto.out.ChangeReadStatusMessage
import com.caltetix.android.chat.model.Message
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.mivevik.feature.chat.domain.model.Chat
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat socket service: the streams the chat screens subscribe to and what they send. The
 * socket connection itself (a STOMP client, not in the tree) is not written yet: connect keeps the
 * token and hands out the chat stream the socket's handlers feed, and what the screens send waits
 * in [outgoing] for it.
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

    fun removeToken() {
        token = null
    }

    /** Opens the connection for the signed-in user; the returned stream gives the chats that change. */
    fun connect(token: String): Observable<Chat> {
        this.token = token
        shouldDisconnect.set(false)
        return outputMessages
    }

    /** Asks to close the connection; a chat screen still shown keeps it open. */
    fun disconnect() {
        if (shouldReconnect > 0) return
        shouldDisconnect.set(true)
    }

    /** Marks a message of a chat as read. */
    fun changeReadStatus(messageId: String, chatId: String) {
        outgoing.onNext(ChangeReadStatusMessage(UUID.randomUUID().toString(), ChangeReadStatusBody(messageId, chatId)))
    }
}
