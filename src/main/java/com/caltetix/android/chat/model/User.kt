/*
 * Exposes a chat member as a UI user, with its account id as the id and an avatar chosen by role.
 */
package com.caltetix.android.chat.model

import chat.MemberRole
import ru.mivevik.feature.chat.domain.model.ChatMember
import chatui.ChatUser

class User(val user: ChatMember) : ChatUser {

    private val defaultShopAvatar = "https://cdn.example/static/store-icon.png"
    private val defaultUserAvatar = "https://cdn.example/static/user-icon.png"

    override fun getId(): String = user.accountId.toString()

    /**
     * Only SELLER gets the shop avatar; every other role gets the user avatar.
     */
    override fun getAvatar(): String {
        return when(user.role){
            MemberRole.SELLER -> defaultShopAvatar
            else -> defaultUserAvatar
        }
    }

    fun getName(): String{
        return user.name
    }

}
