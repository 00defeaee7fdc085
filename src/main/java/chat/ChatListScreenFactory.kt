package chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.chat.details.ChatListFragment
import app.navigation4.Converter

/** The chat list screen; every call makes a new fragment. */
class ChatListScreenFactory : Converter<y_2, Fragment> {
    override fun convert(host: y_2): Fragment = ChatListFragment()

    companion object {
        @JvmField val instance = ChatListScreenFactory()
    }
}
