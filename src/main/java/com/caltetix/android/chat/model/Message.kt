/*
 * Adapts a chat domain message to the chat UI message interface, deriving text, time, sender and
 * delivery status from it. Status is set once from the read flag, then held in a mutable field
 * that subclasses and local-send constructors overwrite.
 */
package com.caltetix.android.chat.model

import java.util.Date
import chat.ContentType
import chat.MemberRole
import ru.mivevik.feature.chat.domain.model.ChatMember
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent
import chatui.ChatUser
import chatui.MessageItem
import chatui.MessageStatus

open class Message(val message: ChatMessage) : MessageItem {
    var status: MessageStatus

    /**
     * Read messages start as READ and all others as SENT; any constructor body runs after this.
     */
    init {
        status = if (this.message.read) {
            MessageStatus.READ
        } else {
            MessageStatus.SENT
        }
    }
    /**
     * Builds an unread message from a CUSTOMER sender with one TEXT content, timestamped in whole
     * seconds.
     */
    constructor(message: String, accountId: Long, chatId: String, identifier: String) : this(
        ChatMessage(
            chatId = chatId,
            msgId = identifier,
            sender = ChatMember(
                accountId = accountId,
                name = "",
                role = MemberRole.CUSTOMER,
                null, null, null, null
            ),
            read = false,
            sendAt = System.currentTimeMillis() / 1000,
            content = arrayListOf(MessageContent(ContentType.TEXT, message)),
            createdAt = System.currentTimeMillis() / 1000
        )
    ) {
        status = MessageStatus.PROCESSING
    }

    override fun getId(): String = message.msgId

    /**
     * Returns the first TEXT content's data; with no text, such as an image-only message, it
     * returns a fixed placeholder instead of null.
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
     * sendAt is in seconds, so 1500 becomes Date(1500000) in milliseconds; createdAt is not used
     * here.
     */
    override fun getCreatedAt(): Date = Date(message.sendAt * 1000)

    override fun getUser(): ChatUser = User(message.sender)

    override fun getDeliveryStatus(): MessageStatus = status
}
