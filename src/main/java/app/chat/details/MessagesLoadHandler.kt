/*
 * Converts a loaded batch of chat messages into list items and appends them to the fragment's
 * adapter, grouped by day with date headers. A join event becomes one notification item. Other
 * messages give one item per text, image or product content part. The newest message in the batch
 * is marked read and kept as the fragment's latest message. The empty placeholder is shown for an
 * empty batch only while isActive is still set, and every call clears that flag.
 */
package app.chat.details

import android.util.Log
import androidx.core.view.isVisible
import chatmodels.IMessage
import chat.ChatMessageType
import chat.ContentType
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.NotificationMessage
import com.caltetix.android.chat.model.ProductMessage
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import ru.mivevik.feature.chat.domain.model.ChatMessage
import uz.uzum.app.R
import java.util.Date

class MessagesLoadHandler(private val chatFragment: ChatDetailsFragment) : (ArrayList<ChatMessage>) -> Unit {
    override fun invoke(messages: ArrayList<ChatMessage>) {
        if (messages.size != 0)
            chatFragment.binding.placeholder.isVisible = false
        if (chatFragment.isActive && messages.isEmpty())
            chatFragment.binding.placeholder.isVisible = true
        chatFragment.isActive = false
        Log.e("cda", messages.size.toString())
        val toMap = ArrayList<IMessage>()
        var latestRead: ChatMessage? = null
        messages.forEach { message ->
            if ((latestRead == null) || (latestRead!!.sendAt < message.sendAt))
                latestRead = message
            when (message.type) {
                ChatMessageType.JOIN_CHAT -> toMap += NotificationMessage(message)
                else -> message.content.forEach { messageContent ->
                    when (messageContent.type) {
                        // Each text part wraps the whole message, not a copy limited to that part.
                        ContentType.TEXT -> toMap += Message(message)
                        ContentType.IMAGE -> {
                            // Image parts whose data is exactly "url" are skipped.
                            if (messageContent.data != "url") {
                                toMap += ImageMessage(ChatDetailsFragment.copyMessageWithContent(message, messageContent))
                            }
                        }
                        ContentType.PRODUCT -> toMap += ProductMessage(
                            ChatDetailsFragment.copyMessageWithContent(message, messageContent),
                            chatFragment.getString(R.string.currency)
                        )
                        else -> {}
                    }
                }
            }
        }

        latestRead?.let {
            chatFragment.markMessageAsRead(it.msgId, chatFragment.chatId)

            // latestMessage only moves forward in time and is never replaced by an older message.
            if (chatFragment.latestMessage == null || (chatFragment.latestMessage!!.sendAt < it.sendAt))
                chatFragment.latestMessage = it
        }

        if (toMap.isNotEmpty()) {
            val dataSet = chatFragment.adapter.items
            // Each day group in the list ends with its date header. If the batch's first item
            // falls on the same day as the trailing header, that header is removed so the group
            // continues and receives a single header at its new end.
            if (dataSet.isNotEmpty()) {
                val index = dataSet.lastIndex
                // the last item is expected to be a date header
                val lastDate = dataSet[index].item as Date
                if (DateFormatter.isSameDay(toMap[0].createdAt, lastDate)) {
                    dataSet.removeAt(index)
                    chatFragment.adapter.notifyItemRangeRemoved(index, 1)
                }
            }
            // A header follows each item whose next item is on a different day, and also the final
            // item. For example, items on days D1, D1, D2 add m1, m2, header D1, m3, header D2.
            var i = 0
            val start = dataSet.size
            while (i < toMap.size) {
                val current = toMap[i]
                dataSet += MessagesListAdapter.Wrapper(current)
                i++
                if (toMap.size <= i)
                    dataSet += MessagesListAdapter.Wrapper(current.createdAt)
                else {
                    val next = toMap[i]
                    if (!DateFormatter.isSameDay(current.createdAt, next.createdAt))
                        dataSet += MessagesListAdapter.Wrapper(current.createdAt)
                }
            }
            // This range covers the new items and headers; any removed header was already notified
            // above.
            chatFragment.adapter.notifyItemRangeInserted(start, dataSet.size - start)
        }
    }
}
