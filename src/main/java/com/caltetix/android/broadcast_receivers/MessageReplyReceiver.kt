/*
 * Handles the text typed into a chat notification's reply field: it sends that text to the chat as
 * one message and then removes the notification. ChatApi is resolved lazily through
 * ChatServiceProvider on first send, and the sending runs in a coroutine on the UI dispatcher that
 * onReceive launches without waiting for it.
 */
package com.caltetix.android.broadcast_receivers

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import feature.chat.api.ChatApi
import chat.ContentType
import dispatchers.uiDispatcher
import errors.handleException
import identifier.IdentifierGenerator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.mivevik.feature.chat.data.model.request.OutChat
import ru.mivevik.feature.chat.data.model.request.OutChatMessage
import ru.mivevik.feature.chat.data.model.request.OutSendMessage
import ru.mivevik.feature.chat.domain.model.MessageContent

class MessageReplyReceiver : BroadcastReceiver(), KoinComponent {

    private val replyKey = "key_text_reply"

    /**
     * Resolved once, on first use, from this receiver's Koin scope or else the root scope.
     */
    private val chatService: ChatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChatServiceProvider(this))

    override fun onReceive(context: Context?, intent: Intent?) {
        val replyMessage = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(replyKey).toString()
        // Throws if intent is null; a missing id defaults to 0.
        val notificationId = intent?.getLongExtra("notificationId", 0)!!
        val chatId = intent?.getStringExtra("chatId").orEmpty()
        CoroutineScope(uiDispatcher()).launch {
            try {
                // One message holding a single TEXT content, addressed to chatId and tagged with a
                // freshly generated identifier.
                val os = OutSendMessage(
                    chat = OutChat(
                        id = chatId,
                        messages = listOf(
                            OutChatMessage(
                                listOf(MessageContent(ContentType.TEXT, replyMessage))
                            )
                        )
                    ),
                    identifier = IdentifierGenerator().generate())
                chatService.sendMessage(os)
                if (context != null) {
                    // Cancels with a null tag, so only an untagged notification with this id
                    // matches; the Long id is narrowed to Int.
                    NotificationManagerCompat.from(context).cancel(null, notificationId.toInt())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }
}
