/*
 * Sets ERROR status on every product and image message it was given and on the referenced message,
 * then has the fragment fetch the chat messages again.
 */
package app.chat.details

import app.chat.model.MessageStatus
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.ProductMessage
import kotlin.jvm.internal.Ref

class MarkMessagesFailed(
    private val products: List<ProductMessage>,
    private val images: List<ImageMessage>,
    private val messageRef: Ref.ObjectRef<Message>,
    private val fragment: ChatDetailsFragment
) : (String) -> Unit {
    override fun invoke(error: String) {
        // Mark all given messages as ERROR
        products.forEach { it.status = MessageStatus.ERROR }
        images.forEach { it.status = MessageStatus.ERROR }
        // The reference is read when invoked, not when this object is built, so the caller can set
        // the message later; if it holds none, nothing is marked.
        messageRef.element?.status = MessageStatus.ERROR
        fragment.fetchChatMessages()
    }
}
