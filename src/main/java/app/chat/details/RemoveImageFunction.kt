/*
 * Removes one pending attachment from the chat details fragment and hides the bar when none are
 * left. For product entries, it also drops the matching favorite item before it rechecks the
 * submit button.
 */
package app.chat.details

import android.view.View

class RemoveImageFunction(private val chatDetails: ChatDetailsFragment) : Function1<String, Unit> {
    override fun invoke(attachment: String) {
        chatDetails.pendingAttachments.remove(attachment)
        chatDetails.attachmentAdapter.notifyDataSetChanged()
        if (chatDetails.pendingAttachments.isEmpty()) {
            chatDetails.binding.appBarLayout.visibility = View.GONE
        }
        if (attachment.startsWith("product")) {
            // Index 1 of "product <id> <image>" is the id; toInt throws if that part is not a
            // number.
            val productId = attachment.split(" ")[1].toInt()
            chatDetails.apply {
                // Only the first favorite with this id is removed.
                favoriteItems.find {
                    it.productId == productId
                }?.let { favoriteItems.remove(it) }
            }
        }
        chatDetails.checkSubmitButtonStatus()
    }
}
