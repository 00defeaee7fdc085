/*
 * Send-failure callback: sets the message status to error, ignores the error text, and redraws
 * adapter position 0.
 */
package app.chat.details

import chatmodels.MessageStatus
import com.caltetix.android.chat.model.Message

class MarkFailedAction(private val chatFragment: ChatDetailsFragment, private val message: Message) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        message.status = MessageStatus.ERROR
        chatFragment.adapter.notifyItemChanged(0)
    }
}
