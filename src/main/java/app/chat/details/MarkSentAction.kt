/*
 * Send-success callback that sets the message status to sent and redraws adapter position 0 to
 * show it.
 */
package app.chat.details

import chatmodels.MessageStatus
import com.caltetix.android.chat.model.Message

class MarkSentAction(private val chatFragment: ChatDetailsFragment, private val message: Message) : () -> Unit {
    override fun invoke() {
        message.status = MessageStatus.SENT
        chatFragment.adapter.notifyItemChanged(0)
    }
}
