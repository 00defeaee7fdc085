package com.caltetix.android.chat.model

import chat.ChatType
import chat.ContentType
import chat.MemberRole
import ru.mivevik.feature.chat.domain.model.Chat
import ru.mivevik.feature.chat.domain.model.ChatMember
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent
import chatui.DialogItem

/**
 * Wraps a Chat for the dialog list. unreadMessagesCount starts from chat.unreadMsgsCount and is
 * mutable, so the count can change without rebuilding the dialog.
 */
class Dialog(val chat: Chat) : DialogItem<Message> {
    var unreadMessagesCount: Int = chat.unreadMsgsCount

    private val defaultShopAvatar = "https://cdn.example/static/store-icon.png"
    private val defaultDialogAvatar = "https://cdn.example/static/user-icon.png"
    private val supportDialogAvatar = "https://images.example/static/brand_symbol.png"
    private var shopHeader: String? = null

    /**
     * shopHeader is set only when the actor's own member has role SELLER. If several members
     * match, the last one wins. Otherwise it stays null, and so does getLastMessageHeader.
     */
    init {
        for(member in chat.members){
            if(member.accountId == chat.actorId){
                when(member.role) {
                    MemberRole.SELLER -> {
                        shopHeader = member.name
                    }
                    MemberRole.CUSTOMER -> {
                        //do nothing
                    }
                    else -> {
                        //do nothing
                    }
                }
            }

        }

    }

    override fun getId(): String = chat.id
    /**
     * Order matters: support chats always get the support avatar, two-member chats use the other
     * member's image, and all other chats use chat.imgUrl or the default.
     */
    override fun getDialogPhoto(): String? {
        if(chat.type == ChatType.SUPPORT){
            return supportDialogAvatar
        }
        if(chat.members.size == 2){
            for(member in chat.members) {
                // The first member whose accountId differs from actorId decides. A null or empty
                // imgUrl falls back to the default for that role. If no member differs,
                // chat.imgUrl is used.
                if (member.accountId != chat.actorId) return when (member.role) {
                    MemberRole.CUSTOMER -> {
                        member.imgUrl?.let {
                            if(it.isEmpty()) defaultDialogAvatar  else it
                        } ?: defaultDialogAvatar
                    }
                    MemberRole.SELLER -> {
                        member.imgUrl?.let {
                            if(it.isEmpty()) defaultShopAvatar else it
                        } ?: defaultShopAvatar
                    }
                    else -> {
                        defaultDialogAvatar
                    }
                }
            }
        }
        // Unlike member images, an empty chat.imgUrl is returned as is.
        return chat.imgUrl ?: defaultDialogAvatar
    }

    override fun getDialogName(): String {
        return chat.name
    }

    fun getUsers(): MutableList<User> {
        val list = mutableListOf<User>()
        for(member in chat.members){
            list.add(User(member))
        }
        return list
    }

    override fun getUnreadCount(): Int = unreadMessagesCount

    /**
     * messages[0] is taken as the last message. Support chats get a fixed timestamp through copy,
     * so the stored message is unchanged. An empty list yields a placeholder with "null" strings
     * and zero times, so this never returns null.
     */
    override fun getLastMessage(): Message {
        return if(chat.messages.isNotEmpty()){
            val message = chat.messages[0]
            //Hardcode to support
            if(chat.type == ChatType.SUPPORT) {
                Message(message.copy(createdAt = 2524608000000, sendAt = 2524608000000))
            }else{
                Message(message)
            }
        } else {
            Message(
                ChatMessage(
                    msgId = "null",
                    chatId = "null",
                    sender = ChatMember(
                        accountId = 0,
                        name = "null",
                        role = MemberRole.CUSTOMER,
                        null, null, null, null
                    ),
                    read = false,
                    sendAt = 0,
                    content = arrayListOf(MessageContent(ContentType.TEXT, "null")),
                    createdAt = 0
                )
            )
        }
    }

    override fun getLastMessageHeader(): String? {
        return shopHeader
    }

    override fun setLastMessage(message: Message) {
        // Replaces messages[0] in place, so the list must be mutable and non-empty. createdAt
        // comes from the message's creation Date in milliseconds.
        chat.messages[0] = ChatMessage(
            msgId = message.message.msgId,
            chatId = message.message.chatId,
            sender = message.message.sender,
            read = message.message.read,
            sendAt = message.message.sendAt,
            content = message.message.content,
            createdAt = message.getCreatedAt().time
        )
    }
}
