/*
 * Loads the newest chat messages, from offset 0 up to limit, and passes each one to the fragment's
 * adapter through D in reversed order, turning it into a notification, text, image or product
 * entry. It also tracks the newest message by sendAt and marks that message as read once all
 * entries are added. A failed request, other than cancellation, adds nothing and marks nothing.
 */
package app.chat.details

import chat.ChatMessageType
import chat.ContentType
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.NotificationMessage
import com.caltetix.android.chat.model.ProductMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RequestChatMessagesCoroutine(
    private val fragment: ChatDetailsFragment,
    private val limit: Int
) {
    suspend fun CoroutineScope.invoke() {
        val response = try {
            fragment.messageAmountUseCase.value.getMessages(
                fragment.chatId, 0, limit
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (response != null) {
            // asReversed gives a reversed view without copying, so entries reach the adapter in
            // the opposite order from the response.
            for (message in response.data.asReversed()) {
                if (message.type == ChatMessageType.JOIN_CHAT) {
                    fragment.adapter.D(NotificationMessage(message))
                } else {
                    // Each content item adds its own entry, so a message with one text and two
                    // images yields three entries; a text item adds the whole message, not just
                    // that item.
                    for (item in message.content) {
                        when (item.type) {
                            ContentType.TEXT -> fragment.adapter.D(Message(message))
                            // An image item whose data is the literal "url" is skipped.
                            ContentType.IMAGE -> if (item.data != "url") {
                                fragment.adapter.D(
                                    ImageMessage(
                                        ChatDetailsFragment.copyMessageWithContent(
                                            message,
                                            item
                                        )
                                    )
                                )
                            }
                           
                            ContentType.PRODUCT -> {
                                val updatedItem = ChatDetailsFragment.copyMessageWithContent(message, item)
                                fragment.adapter.D(
                                    ProductMessage(
                                        updatedItem,
                                        fragment.getString(uz.uzum.app.R.string.currency)
                                    )
                                )
                            }
                            
                            else -> {} 
                        }
                    }
                }
                // latestMessage must already be set before this runs, or the !! throws; only a
                // strictly later sendAt replaces it.
                if (message.sendAt > fragment.latestMessage!!.sendAt) {
                    fragment.latestMessage = message
                }
            }
            fragment.markMessageAsRead(fragment.latestMessage!!.msgId, fragment.latestMessage!!.chatId)
        }
    }
}
