/*
 * Opens ChatDetailsFragment in support mode, with only the chat_type argument set.
 */
package app.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.chat.details.ChatDetailsFragment
import chat.ChatType
import app.navigation4.e_2

/**
 * The private constructor leaves instance as the sole object, though each h call still creates a
 * new fragment.
 */
class SupportChatScreen private constructor() : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        ChatDetailsFragment().also {
            it.arguments = bundleOf(
                "chat_type" to ChatType.SUPPORT.name
            )
        }

    companion object {
        val instance = SupportChatScreen()
    }
}
