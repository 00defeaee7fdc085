/*
 * Wraps a chat message as an image item for the chat UI, reusing Message's text, time, sender and
 * status logic and adding an image lookup. The secondary constructor builds a locally sent image
 * message.
 */
package com.caltetix.android.chat.model

import chat.ContentType
import chat.MemberRole
import ru.mivevik.feature.chat.domain.model.ChatMember
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent
import chatui.ImageItem
import chatui.MessageStatus

class ImageMessage(message: ChatMessage) : Message(message), ImageItem {


    /**
     * Returns the data of the first IMAGE content in list order, skipping all other types, or null
     * when there is none.
     */
    override fun getImageUrl(): String? {
        for (content in message.content) {
            when(content.type){
                ContentType.TEXT -> {
                    //do nothing
                }
                ContentType.IMAGE -> {
                    return content.data
                }
                ContentType.PRODUCT -> {
                    //do nothing
                }
                else -> {
                    //do nothing
                }
            }
        }
        return null
    }

    constructor(image: String, accountId: Long, chatId: String, identifier: String) : this(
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
            content = arrayListOf(MessageContent(ContentType.IMAGE, image)),
            createdAt = System.currentTimeMillis() / 1000
        )
    ) {
        // This runs after Message's init, so it replaces the read-based status with PROCESSING.
        status = (MessageStatus.PROCESSING)
    }
}
