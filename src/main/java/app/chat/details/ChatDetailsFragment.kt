package app.chat.details

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.base2.BaseFragment
import app.base2.NavigationActivity
import chat.ChatType
import experiments.ExperimentFlagBase
import org.koin.android.ext.android.inject

/**
 * One chat (with a shop, about a product, or with support), opened with the "chat_type", "chat_id"
 * and "shop_id" arguments its screens set.
 */
class ChatDetailsFragment : BaseFragment() {

    private val experimentFlags: ExperimentFlagBase by inject()

    /** Whether the support chat may be opened; without it support is reached through the contacts sheet. */
    val isChatAvailable: Boolean get() = experimentFlags.remoteConfig.getBoolean("support_chat_enabled")

    val ciceroneActivity: NavigationActivity get() = getNavigationActivity()

    /** Fragment.getChildFragmentManager under its obfuscated name */
    fun O(): FragmentManager = childFragmentManager

    companion object Factory {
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
