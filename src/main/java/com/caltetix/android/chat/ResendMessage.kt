/*
 * Retries one queued outgoing message after a two-second pause and reports the outcome. The
 * message is looked up by identifier in ChatService.unsentMessages, and if it is absent the call
 * returns without invoking either callback. A successful send publishes a SENT status carrying the
 * first returned message id. Any failure publishes ERROR with an empty id and drops the entry from
 * the queue. Both callbacks run on the main dispatcher.
 */
package com.caltetix.android.chat

import com.caltetix.android.chat.dto.StatusChangedMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.mivevik.feature.chat.data.model.request.OutSendMessage
import ru.mivevik.feature.chat.data.model.response.SendMessageResponse
import status.MessageStatus
import java.util.concurrent.CancellationException

internal suspend fun resendMessage(
    identifier: String,
    onSuccess: () -> Unit,
    onFailure: (errorMessage: String) -> Unit
) {
    // The delay is cancellable, so cancelling the calling coroutine during the pause ends the call
    // before any send.
    delay(2_000L)
    // The lookup happens after the delay, so a message removed from the queue in the meantime is
    // not resent.
    val message: OutSendMessage = ChatService.unsentMessages[identifier] ?: return
    // Cancellation is rethrown; any other exception becomes a failed result
    val result = try {
        Result.success(ChatService.chatGateway.sendMessage(message))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure<SendMessageResponse>(e)
    }
    result
        .onSuccess {
            ChatService.statusMessages.onNext(StatusChangedMessage(
                chatId = message.chat.id,
                messageId = it.data.msgIds.firstOrNull().orEmpty(),
                identifier = identifier,
                newStatus = MessageStatus.SENT
            ))
            withContext(Dispatchers.Main) { onSuccess() }
        }
        .onFailure { exception ->
            ChatService.statusMessages.onNext(StatusChangedMessage(
                chatId = message.chat.id,
                messageId = "",
                identifier = identifier,
                newStatus = MessageStatus.ERROR
            ))
            ChatService.unsentMessages.remove(identifier)
            withContext(Dispatchers.Main) { onFailure(exception.localizedMessage.orEmpty()) }
        }
}
