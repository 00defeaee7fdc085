package app.chat.details

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base2.NavigationActivity
import chat.ChatType
import chatmodels.IMessage
import com.caltetix.android.chat.dto.StatusChangedMessage
import com.caltetix.android.chat.model.Message
import com.stfalcon.chatkit.messages.MessagesListAdapter
import experiments.ExperimentFlagBase
import feature.chat.api.ChatApi
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.mivevik.feature.chat.domain.model.Chat
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent

/**
 * One chat (with a shop, about a product, or with support), opened with the "chat_type", "chat_id"
 * and "shop_id" arguments its screens set.
 */
class ChatDetailsFragment : ChatFragmentBase() {

    private val experimentFlags: ExperimentFlagBase by inject()

    /** Whether the support chat may be opened; without it support is reached through the contacts sheet. */
    val isChatAvailable: Boolean get() = experimentFlags.remoteConfig.getBoolean("support_chat_enabled")

    val ciceroneActivity: NavigationActivity get() = getNavigationActivity()

    /** Fragment.getChildFragmentManager under its obfuscated name */
    fun O(): FragmentManager = childFragmentManager

    /** The chat service (its messages, sending, complaints) */
    val messageAmountUseCase: Lazy<ChatApi> = inject()

    /** The open chat's id: the "chat_id" argument, empty until the chat exists. */
    val chatId: String get() = arguments?.getString("chat_id").orEmpty()

    /** The newest message shown; newer ones are asked for from it on. */
    var latestMessage: ChatMessage? = null

    /** The shown messages, newest first. */
    val adapter = MessagesListAdapter<IMessage>()

    /** Shows the messages that came after the newest one shown. */
    fun fetchChatMessages() {
        val since = latestMessage ?: return
        lifecycleScope.launch {
            val count = runCatching { messageAmountUseCase.value.getMessageAmount(chatId, since.sendAt.toString()).data.count }
                .getOrDefault(0)
            if (count > 0) with(RequestChatMessagesCoroutine(this@ChatDetailsFragment, count)) { invoke() }
        }
    }

    override fun onChatLoaded(chat: Chat) {
        if (chat.id == chatId) fetchChatMessages()
    }

    /** A sent message (found by its server id or, until it has one, by the identifier it was sent with) takes its new status. */
    override fun onStatusChanged(ston: StatusChangedMessage) {
        adapter.items.map { it.item }.filterIsInstance<Message>()
            .filter { it.id == ston.messageId || it.id == ston.identifier }
            .forEach {
                it.status = ston.newStatus
                if (ston.messageId.isNotEmpty()) it.message.msgId = ston.messageId
            }
        adapter.notifyDataSetChanged()
    }

    override fun onTypingChanged(chatID: String) {
    }

    override fun onOnlineStatusChanged(accountID: Long, status: Boolean) {
    }

    override fun onUpdateRequested() = fetchChatMessages()

    companion object Factory {
        /** The message with only the one content item (a message's image or product shown on its own). */
        fun copyMessageWithContent(message: ChatMessage, content: MessageContent): ChatMessage =
            message.copy(content = listOf(content))

        /** The private chat with a shop's seller (as ProductChatScreen opens it); chatId is null until the chat exists. */
        fun newInstance(sellerAccountId: Long, shopId: Long, chatId: String?): ChatDetailsFragment =
            ChatDetailsFragment().apply {
                arguments = bundleOf(
                    "chat_type" to ChatType.PRIVATE.name,
                    "account_id" to sellerAccountId,
                    "shop_id" to shopId,
                    "chat_id" to chatId,
                )
            }
    }
}
