/*
 * Opens ChatDetailsFragment for an existing chat, passing its chat_id and shop_id as arguments.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.chat.details.ChatDetailsFragment
import app.navigation4.e_2

data class ChatScreen(
    val chatId: String,
    val shopId: Long
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        ChatDetailsFragment().also {
            it.arguments = Bundle().apply {
                // Unlike ProductChatScreen, no chat_type key is set here.
                putString("chat_id", chatId)
                putLong("shop_id", shopId)
            }
        }
}
