/*
 * Keeps the fragment connected to the chat service while it is in use and passes chat, status,
 * online and typing events to abstract callbacks for subclasses. onViewCreated connects at once,
 * and onResume connects again only after a pause. onPause disposes every subscription, raises
 * connectGeneration and disconnects. connectToChat checks sign-in and reads the token on the IO
 * dispatcher, then connects and subscribes on the main thread, so the shared Disposable fields are
 * only set there.
 */
package app.chat.details

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import app.callbacks.BooleanCallback
import auth.session.SessionStorage
import com.caltetix.android.chat.ChatService
import com.caltetix.android.chat.dto.StatusChangedMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import media.listener.LogUtils
import org.koin.android.ext.android.inject
import ru.mivevik.feature.chat.domain.model.Chat

abstract class ChatFragmentBase() : BaseFragment() {

    abstract fun onChatLoaded(chat: Chat)

    abstract fun onStatusChanged(ston: StatusChangedMessage)

    abstract fun onTypingChanged(chatID: String)

    abstract fun onOnlineStatusChanged(accountID: Long, status: Boolean)

    abstract fun onUpdateRequested()

    private var messagesSubscription: Disposable? = null
    lateinit var chatFlow: Observable<Chat>
    private var statusesSubscription: Disposable? = null
    private var onlineStatusSubscription: Disposable? = null
    private var typingSubscription: Disposable? = null
    private val tokenStore: SessionStorage by inject()
    private val authState: BooleanCallback by inject()
    fun markMessageAsRead(messageId: String, chatId: String) {
        ChatService.changeReadStatus(messageId, chatId)
    }

    private var updateSubscription: Disposable? = null
    /**
     * True from onPause until the next onResume or onViewCreated; the first resume follows
     * onViewCreated, which has already connected, so only a resume after a pause reconnects.
     */
    private var paused = false
    /**
     * Raised on every pause; connectToChat copies it, and a connect whose copy no longer matches
     * stops before subscribing. For example, a connect captures 0, a pause makes it 1, and the
     * main-thread block sees 0 != 1 and returns.
     */
    private var connectGeneration = 0

    override fun onPause() {
        super.onPause()
        Log.e("REFACTOR", "onPause")
        paused = true
        connectGeneration += 1
        messagesSubscription?.dispose()
        statusesSubscription?.dispose()
        onlineStatusSubscription?.dispose()
        typingSubscription?.dispose()
        updateSubscription?.dispose()
        // Lowered here and raised in onResume, so each pause and resume pair leaves the counter
        // where it was.
        ChatService.shouldReconnect -= 1
        ChatService.disconnect()
    }

    override fun onResume() {
        super.onResume()
        Log.e("REFACTOR", "onResume")
        // Raised on every resume, including the first one, although a connect only runs here after
        // a pause.
        ChatService.shouldReconnect += 1
        if (paused) {
            paused = false
            connectToChat()
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun onViewCreated(view: View, saved: Bundle?) {
        // A view made again after a pause connects here, so the next resume doesn't connect twice.
        paused = false
        connectToChat()
    }

    private fun connectToChat() {
        val generation = connectGeneration
        // Subscribed before the sign-in check, so update requests reach onUpdateRequested even
        // when signed out; it is replaced on each connect and disposed on pause.
        updateSubscription = ChatService.updateTriggerer.subscribe { updateNeeded ->
            Log.e("REFACTOR", "UPDATE TRIGGERED")
            if (updateNeeded)
                onUpdateRequested()

        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // When this returns false, no connection is opened and only the update
                    // subscription exists.
                    if (authState.invoke()) {
                        // A signed-in state without a token throws here, and the catch below logs
                        // it with no retry.
                        val token = tokenStore.getAccessToken() ?: throw Exception("Signed in is true, but there is not access token")
                        // The chat connection is opened on the main thread
                        withContext(Dispatchers.Main) {
                            // Drops a connect that a pause overtook while the token was being
                            // read, so nothing subscribes after disconnect.
                            if (generation != connectGeneration) return@withContext
                            chatFlow =
                                    ChatService.connect(
                                        token
                                    )
                        // The error handlers only log, so a failed stream ends quietly without
                        // touching the other subscriptions.
                        messagesSubscription = chatFlow.subscribe({ chat ->
                            onChatLoaded(chat)
                        }, { Log.e("REFACTOR", "Chat stream error", it) }, {})
                        statusesSubscription = ChatService.statusMessages.subscribe({
                            onStatusChanged(it)
                        }, { Log.e("REFACTOR", "Status stream error", it) }, {})
                        onlineStatusSubscription = ChatService.onlineMessages.subscribe({
                            // Only onCommand equal to "CONNECT" reports online; any other value
                            // reports offline.
                            onOnlineStatusChanged(it.accountId, it.onCommand == "CONNECT")
                        }, { Log.e("REFACTOR", "Online status stream error", it) }, {})
                        typingSubscription = ChatService.typingMessages.subscribe({
                            onTypingChanged(it.chatId)
                        }, { Log.e("REFACTOR", "Typing stream error", it) }, {})
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logError("Failed to connectToChat", e, Logger)
                }
            }
        }
    }
}
