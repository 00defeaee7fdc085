/*
 * Presents a chat message as a notification item with the same text, time and sender rules as
 * Message, but it does not extend Message. Its delivery status is always HIDDEN.
 */
package com.caltetix.android.chat.model

import java.util.Date
import chat.ContentType
import ru.mivevik.feature.chat.domain.model.ChatMessage
import chatui.ChatUser
import chatui.MessageItem
import chatui.MessageStatus
import chatui.NotificationItem

class NotificationMessage(message: ChatMessage) : MessageItem, NotificationItem {
    val message: ChatMessage

    init {
        this.message = message
    }

    override fun getDeliveryStatus(): MessageStatus = MessageStatus.HIDDEN

    override fun getId(): String = message.msgId

    /**
     * The first TEXT content wins; without one, the same fixed placeholder as Message is returned.
     */
    override fun getText(): String? {
        for (content in message.content) {
            when(content.type){
                ContentType.TEXT -> {
                    return content.data
                }
                ContentType.PRODUCT -> {
                    //do nothing
                }
                ContentType.IMAGE -> {
                    //do nothing
                }
                else -> {
                    //do nothing
                }
            }
        }
        return "\uD83D\uDDBC\uFE0F"
    }

    /**
     * Seconds are converted to milliseconds, as in Message.
     */
    override fun getCreatedAt(): Date = Date(message.sendAt * 1000)

    /**
     * A new User wrapper is built on every call.
     */
    override fun getUser(): ChatUser = User(message.sender)


}
