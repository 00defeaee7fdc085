package chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.chat.details.ChatListFragment
import app.navigation4.Converter

/** The chat list screen; every call makes a new fragment. */
class ChatListScreenFactory : Converter<FragmentFactory, Fragment> {
    override fun convert(host: FragmentFactory): Fragment = ChatListFragment()

    companion object {
        @JvmField val instance = ChatListScreenFactory()
    }
}
