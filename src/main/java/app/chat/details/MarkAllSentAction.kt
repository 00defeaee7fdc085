/*
 * Callback that marks every collected product and image message, plus the message in the shared
 * reference if set, as sent, then has the fragment refetch the chat messages.
 */
package app.chat.details

import chatmodels.MessageStatus
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.ProductMessage
import kotlin.jvm.internal.Ref

class MarkAllSentAction(
    private val products: ArrayList<ProductMessage>,
    private val images: ArrayList<ImageMessage>,
    private val lastMessage: Ref.ObjectRef<Message?>,
    private val chatFragment: ChatDetailsFragment
) : () -> Unit {
    override fun invoke() {
        products.forEach { it.status = MessageStatus.SENT }
        images.forEach { it.status = MessageStatus.SENT }
        // The reference is read only when invoked, so it sees the value the caller assigned after
        // construction.
        lastMessage.element?.status = MessageStatus.SENT
        chatFragment.fetchChatMessages()
    }
}
